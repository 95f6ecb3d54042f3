package app.result

/** LifecycleEffectResult under the name the Result screen's save effect returns. */
typealias EmptyPauseResult = app.nav.LifecycleEffectResult
