/*
 * Fills the DisposableEffectResult slot for effects with nothing to release; the secondary
 * constructors set owner to null and, when kind is omitted, kind to 0.
 */
package app.nav

import androidx.compose.runtime.DisposableEffectResult

/** The result of a disposable effect whose disposal has nothing to undo; kind tells the effects apart. */
class LifecycleEffectResult(val owner: Any?, val kind: Int) : DisposableEffectResult {
    constructor(kind: Int) : this(null, kind)

    /** An effect that names neither an owner nor a kind. */
    constructor() : this(null, 0)

    override fun dispose() {
    }
}
