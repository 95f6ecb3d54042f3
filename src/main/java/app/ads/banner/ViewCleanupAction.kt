package app.ads.banner

import android.view.ViewGroup

class ViewCleanupAction(
    private val adViewWrapper: AdViewWrapper,
    private val action: Int
) : () -> Unit {

    // Action 0 clears the ad view's parent; any other action posts a delayed 400 ms task on the ad view.
    override fun invoke() {
        when (action) {
            // This removes every child of the parent, not only the ad view. Nothing happens when
            // the view is detached.
            0 -> (adViewWrapper.adView.parent as? ViewGroup)?.removeAllViews()
            else -> {
                val view = adViewWrapper.adView
                view.postDelayed(RequestLayoutTask(view), 400L)
            }
        }
    }
}
