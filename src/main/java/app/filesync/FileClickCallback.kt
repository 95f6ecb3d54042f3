/*
 * On a click, chooses the Result navigation by kind parity: even kinds use NavigateToResult and
 * odd kinds NavigateToResultCopy. It then hands that navigation to the interstitial, which opens
 * the screen afterwards.
 */
package app.filesync

import android.app.Activity
import android.content.Context
import app.ads.AdsController
import com.pridatra.gpscamera.domain.model.file.SavedFile
import W2.M_2

/**
 * A library cell's click (kinds 0 and 1 photos, 2 and 3 videos): after the interstitial, opens the
 * file's Result screen.
 */
class FileClickCallback(val context: Context, val navController: M_2, val file: SavedFile, val kind: Int) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        val open = if (kind % 2 == 0) NavigateToResult(navController, file) else NavigateToResultCopy(navController, file)
        // context must be an Activity; any other Context throws ClassCastException here.
        AdsController.showInterstitial(context as Activity, open)
    }
}
