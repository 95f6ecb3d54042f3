package app.adconfig

import La.n_2
import xc.FlowCollector
import xc.ReadOnlyStateFlow

abstract class AdGroupLoader(
    listAdData: ArrayList<AdDataConfig>
) {

    /** The native loader and the banner hand their units as a plain list (the banner by the name ads). */
    constructor(ads: List<AdDataConfig>) : this(ArrayList(ads))

    val ads: List<AdDataConfig> = listAdData
    val tagName: String = this.javaClass.simpleName
    var lastLoadTime: Long = 0L
    var loadStartTime: Long = 0L
    val stateFlow = FlowCollector.create(LoadState.NONE)

    val stateHolder = ReadOnlyStateFlow(stateFlow)
    open var loadedAd: Any? = null

    /**
     * False when the ads list is empty.
     */
    fun isAnyAdEnabled(): Boolean = ads.any { it.isEnabled() }
    fun getState(): LoadState = stateHolder.flow.value as LoadState

    open fun reset() {

    }

    // Only the states with ordinals 1 and 2 block showing
    fun canShow(): Boolean = when (getState().ordinal) {
        0 -> true
        1, 2 -> false
        // Any ordinal above 4 throws n_2, so a new LoadState needs a branch here.
        3, 4 -> true
        else -> throw n_2(0)
    }

    companion object {
        /**
         * For adUnitId "a/b/123" and prefKey "x", the label is "x(123)". A unit id without "/" is used whole.
         */
        fun buildAdLabel(ad: AdDataConfig): String {
            val id = ad.adUnitId.split("/").lastOrNull().orEmpty()
            return "${ad.prefKey}($id)"
        }
    }
}
