package app.nav

import androidx.compose.runtime.DisposableEffectResult

/** The result of a disposable effect whose disposal has nothing to undo; kind tells the effects apart. */
class LifecycleEffectResult(val owner: Any?, val kind: Int) : DisposableEffectResult {
    constructor(kind: Int) : this(null, kind)

    override fun dispose() {
    }
}
