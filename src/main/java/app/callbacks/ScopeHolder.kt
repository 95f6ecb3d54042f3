package app.callbacks

/** The onboarding view model, whose scope the pager's Next clicks run in. */
typealias ScopeHolder = app.onboard.OnboardViewModel
