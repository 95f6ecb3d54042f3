/*
 * Renders one page of a Compose pager, choosing what each page index shows from two boolean
 * states. When isFirstLaunch and isReady are both true there are five slots: three onboarding
 * steps, with a native ad after the first and a reward-flow ad after the second. When both are
 * false there are only the three steps, and when exactly one is true there are four slots with one
 * ad. Each step is drawn by NavBackStackProvider with a click callback kept in the composition
 * through rememberedValue, and each ad is drawn by nativeAdCard with a flow from AdManager and the
 * current value of pagerState. Every branch opens and closes composer groups in matching pairs so
 * slot storage stays aligned across recompositions.
 */
package app.onboard

import androidx.compose.foundation.layout.d_2
import app.ads2.AdManager
import app.utils.nativeAdCard
import callbacks.CallbackAction
import com.pridatra.gpscamera.ui.activity.nav.NavProvider
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.callbacks.ScopeHolder

/**
 * Implements the four-argument page lambda that a pager calls with its scope, the page index, the
 * active Composer and the change bitmask, so an instance can be passed where the pager expects its
 * content. The MutableState fields are read inside invoke, not at construction, so changes to them
 * reach the layout through recomposition and need no new instance.
 */
@Suppress("KotlinConstantConditions")
class OnboardingPagerContent(
    @JvmField val stateHolder: PagerState,
    @JvmField val viewModel: ScopeHolder,
    @JvmField val onComplete: () -> Unit,
    @JvmField val isFirstLaunch: MutableState<Boolean>,
    @JvmField val isReady: MutableState<Boolean>,
    @JvmField val pagerState: MutableIntState
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * Reading isFirstLaunch and isReady while composing subscribes this page to both states.
     * Flipping either one recomposes the page and can move a page index onto different content.
     * Indices past the last slot of the chosen layout emit an empty group and draw nothing.
     */
    override fun invoke(
        state: PagerScope, page: Int, reg: Composer, changed: Int
    ) {
        // Marker for a slot that holds no remembered value yet
        val empty = Composer.Empty

        // Both flags true gives five slots. For example, page 3 lands on the reward-flow ad card
        // and page 4 on the final step.
        if (isFirstLaunch.value && isReady.value) {
            val composer = reg
            // Each outer layout uses its own group key. Switching layout therefore discards the
            // groups and remembered callbacks of the previous layout instead of reusing slots that
            // held different content.
            composer.startGroup(2103726218)
            when (page) {
                0 -> {
                    composer.startGroup(2103718127)
                    val step = OnboardStep.Onboard1
                    val modifier = d_2.c
                    composer.startGroup(67869439)
                    // The cached callback captures viewModel and stateHolder, so it is rebuilt
                    // when either changes, with changedInstance comparing by identity. Boolean
                    // `or` does not short-circuit, so both checks always run and the composer's
                    // change-tracking slots are read in the same order every time.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                    var callback = composer.rememberedValue()
                    // A new callback is made on first composition of this slot, when
                    // rememberedValue returns the Empty marker, or after an invalidation.
                    // Otherwise the stored object is reused, so the step receives the same
                    // instance across recompositions.
                    if (invalid || callback === empty) {
                        // The leading integer differs for every PackageSelectCallback slot in this
                        // class (0 through 6), so each step slot in each layout builds a callback
                        // distinguished by that value.
                        callback = PackageSelectCallback(0, viewModel, stateHolder)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    // The flag argument takes the page parameter's three change bits, which arrive
                    // in bits 4 to 6 of changed, and moves them to bits 10 to 12, the slot of
                    // NavBackStackProvider's fourth parameter. It also sets the fixed bits 0x186.
                    // Example: changed = 0x30 gives 0xC00 after the shift, 0xC00 after the mask,
                    // and 0xD86 after adding 0x186.
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                1 -> {
                    composer.startGroup(2104144439)
                    val modifier = d_2.c
                    // The flow is looked up on each composition of this slot and handed directly
                    // to the card.
                    val adFlow = AdManager.getNativeFlow()
                    // Reading intValue during composition subscribes this page to pagerState, so a
                    // change recomposes the ad card with the new index.
                    val index = pagerState.intValue
                    composer.startGroup(67891016)
                    var callback = composer.rememberedValue()
                    // NavProvider(10) captures none of the fields, so there is nothing to
                    // invalidate on, and the first instance is kept for as long as this slot
                    // exists.
                    if (callback === empty) {
                        callback = NavProvider(10)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    // All the numeric arguments are shared by every ad card in this class. Only
                    // the flow and the index differ between the native and reward slots.
                    nativeAdCard(
                        modifier, adFlow, 2131558614, null, 2131558483, 0L, index, true,
                        callback as () -> Unit, true, composer, 918552646, 40
                    )
                    composer.endGroup(false)
                }

                2 -> {
                    composer.startGroup(2104681111)
                    val step = OnboardStep.Onboard2
                    val modifier = d_2.c
                    composer.startGroup(67899263)
                    val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = PackageSelectCallback(3, viewModel, stateHolder)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                3 -> {
                    composer.startGroup(2105068983)
                    val modifier = d_2.c
                    // This is the same card as page 1, but fed by the reward flow instead of the
                    // native flow.
                    val adFlow = AdManager.getRewardFlow()
                    val index = pagerState.intValue
                    composer.startGroup(67920840)
                    var callback = composer.rememberedValue()
                    if (callback === empty) {
                        callback = NavProvider(10)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    nativeAdCard(
                        modifier, adFlow, 2131558614, null, 2131558483, 0L, index, true,
                        callback as () -> Unit, true, composer, 918552646, 40
                    )
                    composer.endGroup(false)
                }

                4 -> {
                    composer.startGroup(2105602276)
                    val step = OnboardStep.Onboard3
                    val modifier = d_2.c
                    composer.startGroup(67928978)
                    // Only onComplete is captured here, so only a change to it rebuilds the
                    // callback.
                    val invalid = composer.changed(onComplete)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        // The second argument differs for each final-step slot (15, 16 and 14
                        // across the three layouts), while all three capture the same onComplete.
                        callback = CallbackAction(onComplete, 15)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                else -> {
                    // For an out-of-range page, an empty group keeps the start and end calls
                    // balanced, so nothing is drawn and the slot table stays consistent.
                    composer.startGroup(2105861250)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(false)
        } else if (isFirstLaunch.value.not() && isReady.value.not()) {
            val composer = reg
            composer.startGroup(2105940703)
            when (page) {
                0 -> {
                    composer.startGroup(2105964015)
                    val step = OnboardStep.Onboard1
                    val modifier = d_2.c
                    composer.startGroup(67941887)
                    val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = PackageSelectCallback(4, viewModel, stateHolder)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                1 -> {
                    composer.startGroup(2106386607)
                    val step = OnboardStep.Onboard2
                    val modifier = d_2.c
                    composer.startGroup(67955519)
                    val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = PackageSelectCallback(5, viewModel, stateHolder)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                2 -> {
                    composer.startGroup(2106805820)
                    val step = OnboardStep.Onboard3
                    val modifier = d_2.c
                    composer.startGroup(67969042)
                    val invalid = composer.changed(onComplete)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = CallbackAction(onComplete, 16)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                else -> {
                    composer.startGroup(2107102242)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(false)
        } else {
            // Exactly one flag true gives four slots. Page 1 is the native ad only when
            // isFirstLaunch is true, and page 2 is the reward ad only when isReady is true, so one
            // ad appears. Example: isFirstLaunch true with isReady false gives Onboard1, native
            // ad, Onboard2, Onboard3, and the reverse gives Onboard1, Onboard2, reward ad,
            // Onboard3.
            val composer = reg
            composer.startGroup(2107212633)
            when (page) {
                0 -> {
                    composer.startGroup(2107179215)
                    val step = OnboardStep.Onboard1
                    val modifier = d_2.c
                    composer.startGroup(67981087)
                    val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = PackageSelectCallback(6, viewModel, stateHolder)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                1 -> {
                    // The wrapper group for page 1 holds a separately keyed inner group for each
                    // alternative. A flag change then swaps the ad for the step without the two
                    // sharing remembered slots.
                    composer.startGroup(67987857)
                    if (isFirstLaunch.value) {
                        composer.startGroup(2107620903)
                        val modifier = d_2.c
                        val adFlow = AdManager.getNativeFlow()
                        val index = pagerState.intValue
                        composer.startGroup(68004936)
                        var callback = composer.rememberedValue()
                        if (callback === empty) {
                            callback = NavProvider(10)
                            composer.updateRememberedValue(callback)
                        }
                        composer.endGroup(false)
                        nativeAdCard(
                            modifier, adFlow, 2131558614, null, 2131558483, 0L, index, true,
                            callback as () -> Unit, true, composer, 918552646, 40
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(2108221311)
                        val step = OnboardStep.Onboard2
                        val modifier = d_2.c
                        composer.startGroup(68016111)
                        val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === empty) {
                            callback = PackageSelectCallback(1, viewModel, stateHolder)
                            composer.updateRememberedValue(callback)
                        }
                        composer.endGroup(false)
                        NavBackStackProvider(
                            modifier, stateHolder, step, page, callback as () -> Unit, composer,
                            (changed shl 6 and 0x1c00) or 0x186
                        )
                        composer.endGroup(false)
                    }
                    // This closes the page-1 wrapper group opened before the flag test, and it
                    // runs after either inner path.
                    composer.endGroup(false)
                }

                2 -> {
                    composer.startGroup(68023953)
                    if (isReady.value) {
                        composer.startGroup(2108739879)
                        val modifier = d_2.c
                        val adFlow = AdManager.getRewardFlow()
                        val index = pagerState.intValue
                        composer.startGroup(68041032)
                        var callback = composer.rememberedValue()
                        if (callback === empty) {
                            callback = NavProvider(10)
                            composer.updateRememberedValue(callback)
                        }
                        composer.endGroup(false)
                        nativeAdCard(
                            modifier, adFlow, 2131558614, null, 2131558483, 0L, index, true,
                            callback as () -> Unit, true, composer, 918552646, 40
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(2109340287)
                        val step = OnboardStep.Onboard2
                        val modifier = d_2.c
                        composer.startGroup(68052207)
                        val invalid = composer.changedInstance(viewModel) or composer.changed(stateHolder)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === empty) {
                            // Both alternatives on pages 1 and 2 can show Onboard2, but with
                            // different leading integers (1 and 2), so each keeps its own
                            // callback.
                            callback = PackageSelectCallback(2, viewModel, stateHolder)
                            composer.updateRememberedValue(callback)
                        }
                        composer.endGroup(false)
                        NavBackStackProvider(
                            modifier, stateHolder, step, page, callback as () -> Unit, composer,
                            (changed shl 6 and 0x1c00) or 0x186
                        )
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }

                3 -> {
                    composer.startGroup(2109836380)
                    val step = OnboardStep.Onboard3
                    val modifier = d_2.c
                    composer.startGroup(68066802)
                    val invalid = composer.changed(onComplete)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = CallbackAction(onComplete, 14)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endGroup(false)
                    NavBackStackProvider(
                        modifier, stateHolder, step, page, callback as () -> Unit, composer,
                        (changed shl 6 and 0x1c00) or 0x186
                    )
                    composer.endGroup(false)
                }

                else -> {
                    composer.startGroup(2110132802)
                    composer.endGroup(false)
                }
            }
            // This closes the mixed-layout group. Each branch above ends its own groups first, so
            // the nesting matches the order of the startGroup calls.
            composer.endGroup(false)
        }
    }
}
