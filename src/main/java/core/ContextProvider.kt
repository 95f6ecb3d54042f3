/*
 * Returns App.instance as a Context, available anywhere without an Activity.
 */
package core

import android.content.Context
import com.pridatra.gpscamera.App

/** The application context, for code that has none at hand. */
object ContextProvider {
    fun get(): Context = App.instance
}
