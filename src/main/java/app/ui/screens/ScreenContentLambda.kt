/*
 * Wraps several composable bodies in one two-argument callable: p1 is cast to the composer and p2
 * to the changed flags, and kind picks which content is emitted from source and holder. Each
 * branch first tests the low two bits of the flags and composer.C(), and calls only composer.Q()
 * when both match. Otherwise it reads composer.L() between composer.W(key) and composer.p(false).
 * It builds a new callback when that read is empty or an input changed, stores it with
 * composer.g0, and passes it to the page, picker or header content.
 */
package app.ui.screens

import J0.*
import J0.f0_2
import J0.m_2
import J0.r_2
import J0.s_2
import V0.l_2
import V0.p_2
import app.ads2.AdManager
import app.events.EventCallback
import app.ui.common.CommonUi
import app.ui.handlers.ClickAction
import app.ui.home.HomeHeader
import app.ui.intro.ThirdPage
import app.ui.main.MainViewModel
import app.ui.onboarding.SecondPage
import app.ui.options.OptionsModel
import app.ui.pages.ListenerBridge
import app.ui.pages.PageCallback
import app.ui.pages.PageModel
import app.ui.picker.TemplatePicker
import app.ui.tabs.HomeTab
import app.ui.template.StampTemplate
import app.util.SharedCalls
import p0.v_2
import metadata.MetadataRepo

/**
 * Composable content taking (composer, changed flags); [kind] selects the content.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * This constructor always yields the else branch, since 7 is none of 0 to 5, storing the click
     * handler as source and the tab state as holder, which is how that branch casts them.
     */
    constructor(state: f0_2<Any?>, onClick: Function1<*, *>) : this(7, onClick, state)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch compares composer.L() against this value by identity; a match forces a new
        // callback to be built and handed to composer.g0.
        val empty = m_2.a
        when (kind) {
            0 -> {
                val composer = p1 as r_2
                // For flags 6, 6 and 3 gives 2, so if composer.C() is also true only composer.Q()
                // runs; flags 5 give 1 and always build the content.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    val templateState = (source as MainViewModel).templateState
                    val state = holder as f0_2<Any?>
                    val value = state.value as StampTemplate
                    composer.W(140359826)
                    var remembered = composer.L()
                    // Nothing is checked for changes here, so the first kind 0
                    // ScreenCallbackLambda is reused for as long as composer.L() returns it.
                    if (remembered === empty) {
                        remembered = ScreenCallbackLambda(state, 0)
                        composer.g0(remembered)
                    }
                    val onChange = remembered as Function1<*, *>
                    composer.p(false)
                    // The picker's onChange writes only the local holder state and leaves the view
                    // model alone; copying the selection into templateState happens in
                    // ScreenActionLambda kind 0.
                    TemplatePicker.Content(templateState, value, onChange, composer, 384)
                }
            }

            1 -> {
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(1752557822)
                    val callback = holder as Function2<*, *, *>
                    val changed = composer.f(callback)
                    val model = source as PageModel
                    // Boolean or evaluates both sides, so composer.f runs for the callback and
                    // then the model on every pass, always in that order.
                    val anyChanged = changed or composer.f(model)
                    var remembered = composer.L()
                    if (anyChanged || remembered === empty) {
                        // Index 0 pairs with FirstPage; kinds 2 and 3 repeat this block with
                        // indices 1 and 2 for SecondPage and ThirdPage, each under its own W key.
                        remembered = PageCallback(callback, model, 0)
                        composer.g0(remembered)
                    }
                    val onEvent = remembered as Function2<*, *, *>
                    composer.p(false)
                    CommonUi.FirstPage(model, onEvent, composer, 0)
                }
            }

            2 -> {
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(-1320622965)
                    val callback = holder as Function2<*, *, *>
                    val changed = composer.f(callback)
                    val model = source as PageModel
                    val anyChanged = changed or composer.f(model)
                    var remembered = composer.L()
                    if (anyChanged || remembered === empty) {
                        remembered = PageCallback(callback, model, 1)
                        composer.g0(remembered)
                    }
                    val onEvent = remembered as Function2<*, *, *>
                    composer.p(false)
                    SecondPage.Content(model, onEvent, composer, 0)
                }
            }

            3 -> {
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(-1479252974)
                    val callback = holder as Function2<*, *, *>
                    val changed = composer.f(callback)
                    val model = source as PageModel
                    val anyChanged = changed or composer.f(model)
                    var remembered = composer.L()
                    if (anyChanged || remembered === empty) {
                        remembered = PageCallback(callback, model, 2)
                        composer.g0(remembered)
                    }
                    val onEvent = remembered as Function2<*, *, *>
                    composer.p(false)
                    ThirdPage.Content(model, onEvent, composer, 0)
                }
            }

            4 -> {
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(-835619381)
                    val listener = holder as Ya.n_2
                    val changed = composer.f(listener)
                    val permissionState = source as MetadataRepo
                    val anyChanged = changed or composer.f(permissionState)
                    var remembered = composer.L()
                    // Here a ListenerBridge over the listener and the MetadataRepo is rebuilt when
                    // either of them changes, and the content receives the bridge rather than the
                    // raw listener.
                    if (anyChanged || remembered === empty) {
                        remembered = ListenerBridge(listener, permissionState)
                        composer.g0(remembered)
                    }
                    val bridged = remembered as Ya.n_2
                    composer.p(false)
                    com.facebook.appevents.h_2.g(permissionState, bridged, composer, 0)
                }
            }

            5 -> {
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(-943867765)
                    val callback = holder as Function1<*, *>
                    val changed = composer.f(callback)
                    val model = source as OptionsModel
                    val anyChanged = changed or composer.f(model)
                    var remembered = composer.L()
                    // EventCallback kind 3 pairs the callback with the OptionsModel and is rebuilt
                    // when either changes.
                    if (anyChanged || remembered === empty) {
                        remembered = EventCallback(3, callback, model)
                        composer.g0(remembered)
                    }
                    val onEvent = remembered as Function1<*, *>
                    composer.p(false)
                    com.facebook.appevents.n_2.h(model, onEvent, composer, 0)
                }
            }


            else -> {
                // Row with the home header followed by the home banner.
                val composer = p1 as r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.Q()
                } else {
                    composer.W(651626943)
                    val modifier = l_2.b
                    // rowPolicy, locals and the modifier from p_2.e are computed before the node
                    // calls and then handed to s_2.a0 with u1.i_2.e, d and c.
                    val rowPolicy = v_2.a(p0.l_2.i(0, V0.b_2.m), V0.b_2.p, composer, 48)
                    val compositeKeyHash = composer.P
                    val locals = composer.m()
                    val materialized = p_2.e(composer, modifier)
                    val constructor = u1.i_2.b
                    // If composer.a is not a J0.a_2, s_2.J() runs and a NullPointerException is
                    // thrown, so nothing below executes.
                    if (composer.a !is J0.a_2) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composer.a0()
                    // composer.O chooses between composer.l with u1.i_2.b and composer.j0(); when
                    // O is true the hash update below also runs.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.j0()
                    }
                    s_2.a0(composer, rowPolicy, u1.i_2.e)
                    s_2.a0(composer, locals, u1.i_2.d)
                    val setHash = u1.i_2.f
                    // The hash is also passed on when composer.L() differs from the
                    // compositeKeyHash read at the start of this block.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        SharedCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    s_2.a0(composer, materialized, u1.i_2.c)
                    val state = holder as f0_2<Any?>
                    val value = state.value as HomeTab
                    composer.W(853808816)
                    val stateChanged = composer.f(state)
                    var onSelect = composer.L()
                    // Keyed on the state object: passing a different state builds a new kind 5
                    // ScreenCallbackLambda, which writes the tapped HomeTab into it.
                    if (stateChanged || onSelect === empty) {
                        onSelect = ScreenCallbackLambda(state, 5)
                        composer.g0(onSelect)
                    }
                    val onTabSelected = onSelect as Function1<*, *>
                    composer.p(false)
                    composer.W(853812070)
                    val onClick = source as Function1<*, *>
                    val clickChanged = composer.f(onClick)
                    var clickAction = composer.L()
                    if (clickChanged || clickAction === empty) {
                        // ClickAction 15 wraps the source click handler and is rebuilt only when
                        // that handler changes.
                        clickAction = ClickAction(15, onClick)
                        composer.g0(clickAction)
                    }
                    val onTap = clickAction as Function0<*>
                    composer.p(false)
                    HomeHeader.Content(value, onTabSelected, onTap, composer, 0)
                    // The banner follows the header in the same row; apart from
                    // AdManager.bannerSize, every argument is a constant.
                    com.facebook.appevents.h_2.a(
                        null, "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzE4OTE1NTkwMjg=",
                        "YmFubmVyX2hvbWU=", AdManager.bannerSize, false, false, composer, 432, 49,
                    )
                    // Every W call in this class is later matched by a p(false); this p(true)
                    // comes once, after both row children and just before the match for
                    // W(651626943).
                    composer.p(true)
                    composer.p(false)
                }
            }
        }
        return Unit
    }
}
