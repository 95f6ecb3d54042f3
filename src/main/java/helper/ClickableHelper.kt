/*
 * Fetches the context from ContextProvider anew on each current() call.
 */
package helper

import android.content.Context
import core.ContextProvider

object ClickableHelper {
    /** The app's context. */
    fun current(): Context = ContextProvider.get()
}
