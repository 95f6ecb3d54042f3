/*
 * invoke matches kind in a when whose only branch yields Unit, so every kind returns at once.
 */
package fontrequest

/**
 * A callback picked by kind. App puts kind 9 in AppOpenManager.resumeJob; nothing runs it, and it
 * does nothing.
 */
class FontRequestConfig(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> Unit
        }
    }
}
