/*
 * Wraps the inflated shimmer_banner view behind ViewBinding. The constructor is private, so
 * inflate is the only way to get one, and an inflated view that is not a FrameLayout throws on the
 * cast.
 */
package app.moduleads.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.pridatra.gpscamera.R

/** The view binding of layout shimmer_banner (the banner's loading placeholder), as view binding generates it. */
class ShimmerBannerBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Lets Java call inflate as a static method.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShimmerBannerBinding =
            ShimmerBannerBinding(inflater.inflate(R.layout.shimmer_banner, parent, attachToParent) as FrameLayout)
    }
}
