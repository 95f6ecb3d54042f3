package restore

/** The outcome of a purchase restore, on billing's status flow (2 nothing restored, 3 restored). */
typealias RestoreState = app.billing.ResultEvent
