/*
 * Moves a native ad refresh onto the main dispatcher, so the whole fetch runs there however it was
 * launched.
 */
package app.ads.nativead

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLoadDelayCoroutine(
    private val loader: NativeAdLoader,
    private val context: Context
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            RefreshNativeAdCoroutine(loader, context).run()
        }
    }
}
