/*
 * A coroutine body that shows or hides an ad view from its loader's state, read once when the
 * block runs.
 */
package app.adview

import android.view.View
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launch block that puts a loaded ad in its view (minimal form for ScreenActionLambda 1): the view shows only once the loader has an ad. */
class AdViewLaunchBlock(
    private val loader: AdGroupLoader,
    private val view: View,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only SUCCESS shows the view. LOADING, FAIL and the other states hide it with GONE, so it
        // takes no layout space.
        view.visibility = if (loader.getState() == LoadState.SUCCESS) View.VISIBLE else View.GONE
    }
}
