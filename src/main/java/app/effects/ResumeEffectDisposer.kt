package app.effects

/** The pause result of a resume effect whose pause has nothing to undo. */
typealias ResumeEffectDisposer = app.nav.LifecycleEffectResult
