package app.nav

/** LifecycleEffectResult under the name the screen callbacks' effects return. */
typealias ResumeEffectResult = LifecycleEffectResult
