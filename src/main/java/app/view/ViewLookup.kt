package app.view

import android.view.View

// Kind 0 returns the view's parent view; any other kind returns the callback stored in the view's tag.
class ViewLookup(val kind: Int) : Function1<View, Any?> {
    /**
     * Shared instances: parentLookup takes the kind 0 branch of invoke and tagLookup takes the
     * other.
     */
    companion object {
        @JvmField
        val parentLookup: ViewLookup = ViewLookup(0)
        @JvmField
        val tagLookup: ViewLookup = ViewLookup(1)
    }

    override fun invoke(view: View): Any? {
        return when (this.kind) {
            // Null when the parent is not a View, as for a root view. A tag of another type also
            // gives null.
            0 -> view.parent as? View
            else -> view.getTag(2131362699) as? LoadTextCallback
        }
    }
}
