/*
 * Draws either one of five template cards or a scrollable page of option rows, through a single
 * three-argument invoke that branches on the variant fixed when the object is built. The card
 * constructor stores the currently selected TemplateType as payload. Each card branch compares
 * that payload with its own template to pick the background colour, and adds the q_2.a element
 * only for a match. The list constructor stores a ScrollState, and the else branch hands that one
 * object to both the scroll modifier and a VerticalScrollbarFactory. In every branch, click and
 * selection objects come from composerImpl.L(). A new one is built and passed to g0 only when an f
 * or g check returns true or the stored object is the m_2.a value.
 */
package app.template.ui

import A0.J_2
import G0.G3
import J0.b1_2
import J0.m_2
import J0.r_2
import J0.s_2
import J0.*
import V0.l_2
import V0.p_2
import Ya.n_2
import c1.K_2
import c1.t_2
import c1.*
import com.facebook.internal.N_2
import components.OptionRow
import editor.EditorState
import androidx.compose.foundation.ScrollState
import lambdas.StateLambda
import options.OptionClickLambda
import options.OptionItem
import androidx.compose.foundation.layout.PaddingValues
import p0.X_2
import p0.q_2
import p0.v_2
import scrollbar.VerticalScrollbarFactory
import templates.TemplateType
import theme.AppColors
import theme.AppTextStyles
import u1.i_2
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * One instance draws one thing for its whole life, because variant and payload are vals. Variant n
 * from 0 to 4 pairs with TemplateType.Template(n+1), the tag string "Template(n+1)" and
 * TemplateSelectAction(n, onSelect). For example, variant 3 uses Template4, "Template4", title
 * resource 2131952266 and TemplateSelectAction(3, onSelect).
 */
class TemplateListContent : n_2 {
    /**
     * Only the when in invoke reads this. 0 to 4 pick a card branch, and every other value,
     * including the 5 set by the ScrollState constructor, reaches the options-list branch.
     */
    val variant: Int
    /**
     * Holds a TemplateType for the card variants and a ScrollState for the list. Nothing checks
     * its type before invoke casts it, so variant and payload must come from the same constructor.
     */
    val payload: Any
    /**
     * Star-projected, so the shown code never calls it directly. It is wrapped in
     * TemplateSelectAction for cards and in OptionClickLambda for option rows. Each wrapper is
     * rebuilt when f(callback) returns true.
     */
    val onSelect: Function1<*, *>
    /**
     * Passed to the per-card content call in every card branch. In the list branch, its
     * primaryFlag, secondaryFlag and tertiaryFlag values decide when each primary option's
     * selection state is rebuilt.
     */
    val state: EditorState

    /**
     * For the card variants only. The variant must be 0 to 4. Any other value falls into the else
     * branch, which casts payload to ScrollState and throws ClassCastException for a TemplateType.
     */
    constructor(selectedTemplate: TemplateType, onSelect: Function1<*, *>, state: EditorState, variant: Int) {
        this.variant = variant
        // Only the card branches read this, as argument as TemplateType, and the non-null
        // parameter means the cast never sees null.
        payload = selectedTemplate
        this.onSelect = onSelect
        this.state = state
    }

    /**
     * The parameter order differs from the card constructor: here state comes before onSelect,
     * there onSelect comes first, so positional calls must match the chosen overload.
     */
    constructor(scrollState: ScrollState, state: EditorState, onSelect: Function1<*, *>) {
        // Fixed at 5 so the options list in the else branch is always chosen. Payload then holds
        // the ScrollState that the else branch casts.
        variant = 5
        payload = scrollState
        this.state = state
        this.onSelect = onSelect
    }

    /**
     * p1 is read only in the else branch, where it must be PaddingValues. p2 must be a J0.n_2 that is
     * also an r_2, and p3 must be a Number, or the casts throw. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // modifier is the start of every modifier chain in the card branches. The else branch
        // takes the same l_2.b again as base.
        val modifier = l_2.b
        val callback = onSelect
        // The stored objects returned by L() are compared with this by identity (===), not by
        // equals.
        val empty = m_2.a
        // Given as the shape argument to every a_2.b background call in the file, for card
        // backgrounds, the q_2.a element and both list cards.
        val rectShape = K_2.a
        // Copied once from payload. Each branch casts it to the type it expects, so a mismatch
        // throws ClassCastException at the first cast in that branch.
        val argument = payload
        // The five card branches run the same steps and differ only in: the TemplateType constant,
        // the W constants after the row is set up, the tag string, the TemplateSelectAction index,
        // the title resource id, the title modifier (variant 0 alone uses a_2.l) and the final
        // content call. A change to one card usually needs the same change in the other four.
        when (variant) {
            0 -> {
                val composer = p2 as J0.n_2
                // Only bits 0x01 and 0x10 of changed are tested below. changed 16 gives 16 and 17
                // = 16, so the skip path runs if C() is also true. changed 17 gives 17 and changed
                // 0 gives 0, so the card is always drawn for those.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    // Starts from modifier, passes 1.0f to d_2.d and then wraps the result with
                    // a_2.g. The selection colour is applied on top of this chain.
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                    val template = TemplateType.Template1
                    val selected = argument as TemplateType
                    // selected == template uses equals, which for enum constants matches only the
                    // same constant. So exactly one card variant gets the K_2.e colour for a given
                    // selection, and the rest get t_2.e.
                    val background = androidx.compose.foundation.a_2.b(cardModifier, if (selected == template) K_2.e(4294373375L) else t_2.e, rectShape)
                    val composerImpl = composer as r_2
                    // The same constant is used in all five card branches, unlike the per-variant
                    // constants passed to W further down.
                    composerImpl.W(2000001377)
                    val horizontalAlignment = V0.b_2.p
                    val rowArrangement = p0.l_2.h(10f)
                    val verticalAlignment = V0.b_2.m
                    // The row policy gets the 10f arrangement, the b_2.m alignment and the flag
                    // 48. The column built later reuses b_2.m, passed into l_2.i.
                    val rowPolicy = X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    // Read before a0() and before l or j0 run. The hash step below compares
                    // against this captured value, not a fresh read of P.
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = p_2.e(composerImpl, background)
                    val nodeFactory = i_2.b
                    // Computed once and tested before each node in this branch. When false,
                    // s_2.J() runs and a NullPointerException is thrown, so nothing after it in
                    // the branch executes.
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    // Exactly one of l(nodeFactory) or j0() runs, chosen by O. The same O flag
                    // also forces the hash step below.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    // The four steps go in this order: policy with i_2.e, locals with i_2.d, hash
                    // with i_2.f, then modifier with i_2.c. The column and list nodes below repeat
                    // the same order.
                    s_2.a0(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composerImpl, rowLocals, setLocals)
                    val setHash = i_2.f
                    // != compares L() with a boxed Integer by equals. A stored Integer with the
                    // same value counts as unchanged, and then a8.a_2.s is skipped unless O is
                    // true.
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(rowHash)) {
                        a8.a_2.s(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composerImpl, rowModifier, setModifier)
                    // Per-variant constant. This W call is closed by the p(false) right after the
                    // indicator block.
                    composerImpl.W(148687972)
                    // Selection indicator bar
                    if (selected == template) {
                        // Runs only when this card's template is the selected one. So when five
                        // card instances share one selected TemplateType, at most one adds this
                        // element. It is given 5f and AppColors.selectionIndicator, and is filled
                        // with rectShape.
                        q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.b(modifier,
                                1.0f), 5f), AppColors.selectionIndicator, rectShape), composerImpl, 6)
                    }
                    composerImpl.p(false)
                    // The literal names the card and changes with the variant ("Template1" to
                    // "Template5"). It is passed to d7.b_2.X together with the composer.
                    val taggedModifier = d7.b_2.X(p0.Z_2.b(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                            "Template1", composerImpl)
                    composerImpl.W(148706406)
                    // f(callback) is evaluated before L() is read. The stored object is kept only
                    // when this is false and the stored object is not the empty value.
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    if (callbackChanged || onClick === empty) {
                        // The first argument equals the branch's variant (0 here). The callback
                        // captured is the one current at this call, because a changed callback
                        // forces a rebuild.
                        onClick = TemplateSelectAction(0, callback)
                        composerImpl.g0(onClick)
                    }
                    // If L() returned a non-empty object that is not a Function0 while the
                    // callback is unchanged, this cast throws ClassCastException.
                    val clickAction = onClick as Function0<*>
                    composerImpl.p(false)
                    // The click handling wraps the tagged modifier, and the inner column node is
                    // built with this chain.
                    val clickableModifier = d7.b_2.P(taggedModifier, clickAction, composerImpl)
                    composerImpl.W(651626943)
                    // This column takes horizontalAlignment b_2.p and a vertical arrangement from
                    // l_2.i(0f, b_2.m), with the flag 48.
                    val columnPolicy = v_2.a(p0.l_2.i(0f, verticalAlignment), horizontalAlignment, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composerImpl, clickableModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composerImpl, columnPolicy, setMeasurePolicy)
                    s_2.a0(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    s_2.a0(composerImpl, columnModifier, setModifier)
                    // Each card passes its own resource id. The five ids run from 2131952263 for
                    // variant 0 up to 2131952267 for variant 4.
                    val title = s0.x_2.g(2131952263, composerImpl)
                    // Weight 600 and size 16 are the same for all five card titles. The list
                    // section titles use 700 and 16.
                    val titleStyle = AppTextStyles.textStyle(600, 16, composerImpl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 8f
                    // Only variant 0 uses a_2.l(titleModifier, 0.0f, spacing, 1). Variants 1 to 4
                    // pass the same 8f spacing through a_2.j instead. The trailing 48, 0, 65532
                    // are identical in every card title call.
                    G3.b(title, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.l(titleModifier, 0.0f,
                            spacing, 1)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                            48, 0, 65532)
                    // Each variant calls a different content function with the same background
                    // chain (d_2.d, then t_2.b with x0.e_2.a(spacing)) and the shared state.
                    // Variant 0 passes false, 0, 4 here.
                    P4.d_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            t_2.b, x0.e_2.a(spacing)), state, false, composerImpl, 0, 4)
                    // Every card branch ends with this call and the same four booleans, after both
                    // the column and the row nodes have been started.
                    J_2.q(composerImpl, true, false, true, false)
                }
            }
            1 -> {
                val composer = p2 as J0.n_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                    // Same steps as variant 0, but for TemplateType.Template2 and the constants
                    // and id specific to this variant.
                    val template = TemplateType.Template2
                    val selected = argument as TemplateType
                    val background = androidx.compose.foundation.a_2.b(cardModifier, if (selected == template) K_2.e(4294373375L) else t_2.e, rectShape)
                    val composerImpl = composer as r_2
                    composerImpl.W(2000001377)
                    val horizontalAlignment = V0.b_2.p
                    val rowArrangement = p0.l_2.h(10f)
                    val verticalAlignment = V0.b_2.m
                    val rowPolicy = X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = p_2.e(composerImpl, background)
                    val nodeFactory = i_2.b
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    s_2.a0(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composerImpl, rowLocals, setLocals)
                    val setHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(rowHash)) {
                        a8.a_2.s(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composerImpl, rowModifier, setModifier)
                    // Constant specific to variant 1, closed by the p(false) after the indicator
                    // block, as in every card.
                    composerImpl.W(148747492)
                    // Selection indicator bar
                    if (selected == template) {
                        q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.b(modifier,
                                1.0f), 5f), AppColors.selectionIndicator, rectShape), composerImpl, 6)
                    }
                    composerImpl.p(false)
                    val taggedModifier = d7.b_2.X(p0.Z_2.b(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                            "Template2", composerImpl)
                    composerImpl.W(148765926)
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    if (callbackChanged || onClick === empty) {
                        // Index 1, matching this branch's variant.
                        onClick = TemplateSelectAction(1, callback)
                        composerImpl.g0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    composerImpl.p(false)
                    val clickableModifier = d7.b_2.P(taggedModifier, clickAction, composerImpl)
                    composerImpl.W(651626943)
                    val columnPolicy = v_2.a(p0.l_2.i(0f, verticalAlignment), horizontalAlignment, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composerImpl, clickableModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composerImpl, columnPolicy, setMeasurePolicy)
                    s_2.a0(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    s_2.a0(composerImpl, columnModifier, setModifier)
                    val title = s0.x_2.g(2131952264, composerImpl)
                    val titleStyle = AppTextStyles.textStyle(600, 16, composerImpl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 8f
                    // a_2.j with the 8f spacing, unlike the a_2.l call that variant 0 uses for its
                    // title.
                    G3.b(title, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.j(titleModifier, spacing)),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0,
                            65532)
                    // The only card content call that passes true and the flags 384, 0. Variants
                    // 0, 2, 3 and 4 pass false, 0, 4.
                    R6.b_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            t_2.b, x0.e_2.a(spacing)), state, true, composerImpl, 384, 0)
                    J_2.q(composerImpl, true, false, true, false)
                }
            }
            2 -> {
                val composer = p2 as J0.n_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                    // Same steps as variant 0, but for TemplateType.Template3.
                    val template = TemplateType.Template3
                    val selected = argument as TemplateType
                    val background = androidx.compose.foundation.a_2.b(cardModifier, if (selected == template) K_2.e(4294373375L) else t_2.e, rectShape)
                    val composerImpl = composer as r_2
                    composerImpl.W(2000001377)
                    val horizontalAlignment = V0.b_2.p
                    val rowArrangement = p0.l_2.h(10f)
                    val verticalAlignment = V0.b_2.m
                    val rowPolicy = X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = p_2.e(composerImpl, background)
                    val nodeFactory = i_2.b
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    s_2.a0(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composerImpl, rowLocals, setLocals)
                    val setHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(rowHash)) {
                        a8.a_2.s(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composerImpl, rowModifier, setModifier)
                    composerImpl.W(148808068)
                    // Selection indicator bar
                    if (selected == template) {
                        q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.b(modifier,
                                1.0f), 5f), AppColors.selectionIndicator, rectShape), composerImpl, 6)
                    }
                    composerImpl.p(false)
                    val taggedModifier = d7.b_2.X(p0.Z_2.b(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                            "Template3", composerImpl)
                    composerImpl.W(148826502)
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    if (callbackChanged || onClick === empty) {
                        // Index 2, matching this branch's variant.
                        onClick = TemplateSelectAction(2, callback)
                        composerImpl.g0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    composerImpl.p(false)
                    val clickableModifier = d7.b_2.P(taggedModifier, clickAction, composerImpl)
                    composerImpl.W(651626943)
                    val columnPolicy = v_2.a(p0.l_2.i(0f, verticalAlignment), horizontalAlignment, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composerImpl, clickableModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composerImpl, columnPolicy, setMeasurePolicy)
                    s_2.a0(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    s_2.a0(composerImpl, columnModifier, setModifier)
                    val title = s0.x_2.g(2131952265, composerImpl)
                    val titleStyle = AppTextStyles.textStyle(600, 16, composerImpl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 8f
                    G3.b(title, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.j(titleModifier, spacing)),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0,
                            65532)
                    // Content call for variant 2, with the same modifier chain, state and false,
                    // 0, 4 as variants 0, 3 and 4.
                    com.facebook.appevents.h_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier,
                            1.0f), t_2.b, x0.e_2.a(spacing)), state, false, composerImpl, 0, 4)
                    J_2.q(composerImpl, true, false, true, false)
                }
            }
            3 -> {
                val composer = p2 as J0.n_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                    // Same steps as variant 0, but for TemplateType.Template4.
                    val template = TemplateType.Template4
                    val selected = argument as TemplateType
                    val background = androidx.compose.foundation.a_2.b(cardModifier, if (selected == template) K_2.e(4294373375L) else t_2.e, rectShape)
                    val composerImpl = composer as r_2
                    composerImpl.W(2000001377)
                    val horizontalAlignment = V0.b_2.p
                    val rowArrangement = p0.l_2.h(10f)
                    val verticalAlignment = V0.b_2.m
                    val rowPolicy = X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = p_2.e(composerImpl, background)
                    val nodeFactory = i_2.b
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    s_2.a0(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composerImpl, rowLocals, setLocals)
                    val setHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(rowHash)) {
                        a8.a_2.s(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composerImpl, rowModifier, setModifier)
                    composerImpl.W(148867236)
                    // Selection indicator bar
                    if (selected == template) {
                        q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.b(modifier,
                                1.0f), 5f), AppColors.selectionIndicator, rectShape), composerImpl, 6)
                    }
                    composerImpl.p(false)
                    val taggedModifier = d7.b_2.X(p0.Z_2.b(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                            "Template4", composerImpl)
                    composerImpl.W(148885670)
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    if (callbackChanged || onClick === empty) {
                        // Index 3, matching this branch's variant.
                        onClick = TemplateSelectAction(3, callback)
                        composerImpl.g0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    composerImpl.p(false)
                    val clickableModifier = d7.b_2.P(taggedModifier, clickAction, composerImpl)
                    composerImpl.W(651626943)
                    val columnPolicy = v_2.a(p0.l_2.i(0f, verticalAlignment), horizontalAlignment, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composerImpl, clickableModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composerImpl, columnPolicy, setMeasurePolicy)
                    s_2.a0(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    s_2.a0(composerImpl, columnModifier, setModifier)
                    val title = s0.x_2.g(2131952266, composerImpl)
                    val titleStyle = AppTextStyles.textStyle(600, 16, composerImpl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 8f
                    G3.b(title, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.j(titleModifier, spacing)),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0,
                            65532)
                    // Content call for variant 3, with the same arguments as the other false, 0, 4
                    // cards.
                    com.facebook.appevents.n_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier,
                            1.0f), t_2.b, x0.e_2.a(spacing)), state, false, composerImpl, 0, 4)
                    J_2.q(composerImpl, true, false, true, false)
                }
            }
            4 -> {
                val composer = p2 as J0.n_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                    // Same steps as variant 0, but for TemplateType.Template5, the last card
                    // variant.
                    val template = TemplateType.Template5
                    val selected = argument as TemplateType
                    val background = androidx.compose.foundation.a_2.b(cardModifier, if (selected == template) K_2.e(4294373375L) else t_2.e, rectShape)
                    val composerImpl = composer as r_2
                    composerImpl.W(2000001377)
                    val horizontalAlignment = V0.b_2.p
                    val rowArrangement = p0.l_2.h(10f)
                    val verticalAlignment = V0.b_2.m
                    val rowPolicy = X_2.a(rowArrangement, verticalAlignment, composerImpl, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = p_2.e(composerImpl, background)
                    val nodeFactory = i_2.b
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    s_2.a0(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composerImpl, rowLocals, setLocals)
                    val setHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(rowHash)) {
                        a8.a_2.s(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composerImpl, rowModifier, setModifier)
                    composerImpl.W(148926404)
                    // Selection indicator bar
                    if (selected == template) {
                        q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.b(modifier,
                                1.0f), 5f), AppColors.selectionIndicator, rectShape), composerImpl, 6)
                    }
                    composerImpl.p(false)
                    val taggedModifier = d7.b_2.X(p0.Z_2.b(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 1.0f),
                            "Template5", composerImpl)
                    composerImpl.W(148944838)
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    if (callbackChanged || onClick === empty) {
                        // Index 4, matching this branch's variant.
                        onClick = TemplateSelectAction(4, callback)
                        composerImpl.g0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    composerImpl.p(false)
                    val clickableModifier = d7.b_2.P(taggedModifier, clickAction, composerImpl)
                    composerImpl.W(651626943)
                    val columnPolicy = v_2.a(p0.l_2.i(0f, verticalAlignment), horizontalAlignment, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composerImpl, clickableModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composerImpl, columnPolicy, setMeasurePolicy)
                    s_2.a0(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    s_2.a0(composerImpl, columnModifier, setModifier)
                    val title = s0.x_2.g(2131952267, composerImpl)
                    val titleStyle = AppTextStyles.textStyle(600, 16, composerImpl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val spacing = 8f
                    G3.b(title, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.j(titleModifier, spacing)),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0,
                            65532)
                    // Content call for variant 4, with the same arguments as the other false, 0, 4
                    // cards.
                    N_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            t_2.b, x0.e_2.a(spacing)), state, false, composerImpl, 0, 4)
                    J_2.q(composerImpl, true, false, true, false)
                }
            }
            else -> {
                // Only this branch reads p1. Any other type throws ClassCastException here.
                val padding = p1 as PaddingValues
                val composer = p2 as J0.n_2
                // Here bit values 4 or 2 are first added from f(padding) when bits 6 are clear,
                // and then 0x13 is tested. changed 16 becomes 20 or 18: 20 and 19 = 16 is drawn,
                // while 18 and 19 = 18 skips if C() is true. changed 18 stays 18, and changed 19
                // is always drawn.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if (((if ((6 and changed) == 0) changed or (if ((composer as r_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as r_2).C()) {
                    (composer as r_2).Q()
                } else {
                    // The same l_2.b as modifier above. It starts the title and card chains in
                    // this branch, while the outer column chain starts from d_2.c.
                    val base = l_2.b
                    // The padding from p1 is applied before the scroll modifier built from the
                    // ScrollState payload.
                    val scrollModifier = P4.d_2.b0(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.c,
                            padding), argument as ScrollState)
                    // Same object as the one passed to P4.d_2.b0 above. The scrollbar and the
                    // scrolling both use one ScrollState.
                    val scrollState = argument as ScrollState
                    // composer and composerImpl are the same object from here on. The s_2.a0 calls
                    // and text calls receive composer, while a0, l, j0, P, L and g0 go through
                    // composerImpl.
                    val composerImpl = composer as r_2
                    // Vertical scrollbar drawn over the scrollable content
                    composerImpl.W(-247480178)
                    val thumbColor = t_2.g
                    // The scrollbar gets the very ScrollState that drives the scroll modifier
                    // above, plus 5f, 4f, 2f and thumbColor. p_2.b then adds it after the scroll
                    // modifier in the chain.
                    val scrollbarFactory = VerticalScrollbarFactory(scrollState, 5f, 4f, 2f, thumbColor)
                    val scrollbarModifier = p_2.b(scrollModifier, NoInspectorInfo, scrollbarFactory)
                    // Closes the W(-247480178) opened for the scrollbar block.
                    composerImpl.p(false)
                    // 16f is given to a_2.l here with 0.0f and 2. The same value is reused for the
                    // second section title, but in a different argument position of a_2.m.
                    val horizontalPadding = 16f
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(scrollbarModifier, horizontalPadding, 0.0f, 2)
                    // topArrangement and startAlignment are shared by the outer column and the
                    // first card. The second card passes p0.l_2.c directly, which is the same
                    // value.
                    val topArrangement = p0.l_2.c
                    val startAlignment = V0.b_2.o
                    // Unlike the card branches, this column policy call passes 0 instead of 48 as
                    // its last argument.
                    val columnPolicy = v_2.a(topArrangement, startAlignment, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = p_2.e(composer, contentModifier)
                    val nodeFactory = i_2.b
                    val hasApplier = composerImpl.a is J0.a_2
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    s_2.a0(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = i_2.d
                    s_2.a0(composer, columnLocals, setLocals)
                    val setHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(columnHash)) {
                        a8.a_2.s(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = i_2.c
                    s_2.a0(composer, columnModifier, setModifier)
                    // The first section title uses resource 2131951814 and weight 700. Its
                    // modifier passes only the 8f spacing to a_2.l, with mask 1.
                    val sectionTitle = s0.x_2.g(2131951814, composer)
                    val sectionStyle = AppTextStyles.textStyle(700, 16, composer)
                    val spacing = 8f
                    G3.b(sectionTitle, androidx.compose.foundation.layout.a_2.l(base, 0.0f, spacing, 1), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 48, 0, 65532)
                    // The card chain is d_2.d at full fraction, then d7.b_2.u with the 8f shape,
                    // then a t_2.e background filled with rectShape. The border is added on top of
                    // this.
                    val cardBackground = androidx.compose.foundation.a_2.b(d7.b_2.u(androidx.compose.foundation.layout.d_2.d(base,
                            1.0f), x0.e_2.a(spacing)), t_2.e, rectShape)
                    val borderWidth = 1f
                    // The border uses width 1f, colour K_2.e(4293190630L) and the same 8f shape.
                    // The second card at the end repeats these exact arguments.
                    val cardModifier = d7.b_2.k(cardBackground, borderWidth, K_2.e(4293190630L), x0.e_2.a(spacing))
                    val cardPolicy = v_2.a(topArrangement, startAlignment, composer, 0)
                    val cardHash = composerImpl.P
                    val cardLocals = composerImpl.m()
                    val cardNodeModifier = p_2.e(composer, cardModifier)
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    s_2.a0(composer, cardPolicy, setMeasurePolicy)
                    s_2.a0(composer, cardLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(cardHash)) {
                        a8.a_2.s(cardHash, composerImpl, cardHash, setHash)
                    }
                    s_2.a0(composer, cardNodeModifier, setModifier)
                    // Opens the block around the primary option loop. It is closed by the p(false)
                    // after the loop, which is followed by p(true).
                    composerImpl.W(-900618931)
                    // Iteration order follows OptionItem.primaryOptions, and index is passed
                    // straight to OptionRow. An empty list draws an empty card.
                    OptionItem.primaryOptions.forEachIndexed { index, item ->
                        val editorState = state
                        // All three flags are read on every pass, even when the stored selection
                        // state is reused, because their values feed the g() checks.
                        val primaryFlag: Boolean = editorState.primaryFlag.value
                        val secondaryFlag: Boolean = editorState.secondaryFlag.value
                        val tertiaryFlag: Boolean = editorState.tertiaryFlag.value
                        composerImpl.W(1530023659)
                        // Kotlin's Boolean or is not short-circuit, so all three g() calls run on
                        // every pass. Changing it to || would skip the later calls whenever an
                        // earlier one returns true.
                        val flagsChanged = composerImpl.g(primaryFlag) or composerImpl.g(secondaryFlag) or composerImpl.g(tertiaryFlag)
                        var selectionState = composerImpl.L()
                        if (flagsChanged || selectionState === empty) {
                            // The selection state is built by s_2.F from a StateLambda that
                            // captures this item and editorState, with the integer 9 as its first
                            // argument. It is then stored through g0 for later passes.
                            selectionState = s_2.F(StateLambda(9, item, editorState))
                            composerImpl.g0(selectionState)
                        }
                        // A non-empty stored object that is not a b1_2 makes this cast throw
                        // ClassCastException.
                        val selection = selectionState as b1_2<*>
                        composerImpl.p(false)
                        // The cast throws if value is null or not a Boolean. Otherwise this is the
                        // selected flag passed to the row.
                        val isSelected = selection.value as Boolean
                        composerImpl.W(1530051761)
                        // f(callback) or f(item) again uses the non-short-circuit or, so both
                        // checks run every time.
                        val clickChanged = composerImpl.f(callback) or composerImpl.f(item)
                        var onClick = composerImpl.L()
                        if (clickChanged || onClick === empty) {
                            // The integer 0 marks the primary list. The secondary loop builds the
                            // same class with 1.
                            onClick = OptionClickLambda(callback, item, 0)
                            composerImpl.g0(onClick)
                        }
                        val clickAction = onClick as Function0<*>
                        composerImpl.p(false)
                        // Each primary row gets its index, the derived isSelected and its own
                        // click object. The trailing arguments are 0, 0.
                        OptionRow(item, index, isSelected, clickAction, composer, 0, 0)
                    }
                    composerImpl.p(false)
                    // p(false) closes the loop block, and then p(true) follows before the second
                    // title is drawn.
                    composerImpl.p(true)
                    // The second section title uses resource 2131952256 and the same 700, 16 style
                    // as the first.
                    val secondTitle = s0.x_2.g(2131952256, composer)
                    val secondStyle = AppTextStyles.textStyle(700, 16, composer)
                    // horizontalPadding (16f) is the second value after base in a_2.m, the 8f
                    // spacing is the fourth, and the mask is 5. The trailing flag is 0, not the 48
                    // used for the first title.
                    G3.b(secondTitle, androidx.compose.foundation.layout.a_2.m(base, 0.0f, horizontalPadding, 0.0f, spacing, 5), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondStyle, composer, 0, 0, 65532)
                    // The only difference from the first card chain is that base is first passed
                    // through a_2.m with 8f as the fourth value and mask 7. The border width,
                    // colour and shape are the same.
                    val secondCard = d7.b_2.k(androidx.compose.foundation.a_2.b(d7.b_2.u(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.m(base,
                            0.0f, 0.0f, 0.0f, spacing, 7), 1.0f), x0.e_2.a(spacing)), t_2.e, rectShape), borderWidth, K_2.e(4293190630L),
                            x0.e_2.a(spacing))
                    // p0.l_2.c is the same arrangement object as topArrangement, with the shared
                    // startAlignment and flag 0.
                    val secondPolicy = v_2.a(p0.l_2.c, startAlignment, composer, 0)
                    val secondHash = composerImpl.P
                    val secondLocals = composerImpl.m()
                    val secondModifier = p_2.e(composer, secondCard)
                    // The same i_2.b as nodeFactory. It is passed to l only when O is true, as in
                    // the other nodes.
                    val secondFactory = i_2.b
                    if (!hasApplier) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(secondFactory)
                    } else {
                        composerImpl.j0()
                    }
                    // Passes i_2.e, i_2.d and then i_2.c directly. These are the same values the
                    // setMeasurePolicy, setLocals and setModifier locals hold.
                    s_2.a0(composer, secondPolicy, i_2.e)
                    s_2.a0(composer, secondLocals, i_2.d)
                    val secondSetHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(secondHash)) {
                        a8.a_2.s(secondHash, composerImpl, secondHash, secondSetHash)
                    }
                    s_2.a0(composer, secondModifier, i_2.c)
                    // Opens the block around the secondary option loop. The closing J_2.p call
                    // follows the loop.
                    composerImpl.W(-900564926)
                    // Secondary rows read no EditorState flags and build no selection state. Only
                    // the click object is kept or rebuilt per item.
                    OptionItem.secondaryOptions.forEachIndexed { index, item ->
                        composerImpl.W(1530081617)
                        val clickChanged = composerImpl.f(callback) or composerImpl.f(item)
                        var onClick = composerImpl.L()
                        if (clickChanged || onClick === empty) {
                            // 1 marks the secondary list, unlike the 0 in the primary loop. The
                            // rebuild check is the same f(callback) or f(item).
                            onClick = OptionClickLambda(callback, item, 1)
                            composerImpl.g0(onClick)
                        }
                        val clickAction = onClick as Function0<*>
                        composerImpl.p(false)
                        // isSelected is the literal false for every secondary row, and the last
                        // argument is 4 where primary rows pass 0.
                        OptionRow(item, index, false, clickAction, composer, 0, 4)
                    }
                    // The list branch ends with J_2.p and three booleans, where every card branch
                    // ends with J_2.q and four.
                    J_2.p(composerImpl, false, true, true)
                }
            }
        }
        return Unit
    }
}
