/*
 * Packs six composable bodies into one Function2, picked by kind, each called with a Composer and
 * a Number of changed bits: a padded, centered row, a text with remembered semantics, a picker
 * headline, an hour and minute selector row, a popup box, and a slot call for any other kind. Each
 * body first tests whether it may skip and, if so, only calls skipToGroupEnd. The row, selector
 * and popup bodies emit a layout node by hand in a fixed order: start a reusable node, create or
 * reuse it, set the measure policy, local map, key hash and modifier, run the children, then end
 * the node.
 */
package app.ui.wrappers

import actions.SemanticsLambda
import com.facebook.internal.N_2
import composable.ComposableContents
import composite.ComposeRecomposer
import context.AlignmentCompanion
import context.ComposedModifierHelper
import context.FillModifier
import layouts.LayoutArrangements
import layouts.PaddingValues
import layouts.RowPolicies
import layouts.WidthModifierHelper
import node.ComposeNodeKt
import runtime.ComposeApplier
import runtime.Composer
import runtime.ComposerHelpersKt
import runtime.ComposerInternals
import androidx.compose.runtime.MutableState
import scopes.SlotScope
import semantics.SemanticsKt
import slots.SlotContent
import text.StateLambda
import tokens.TimeTokens
import window.PopupLayout
import window.PopupLayoutLambda
import window.PopupMeasurePolicy
import window.PopupSemanticsLambda

/**
 * state and content hold different types for each kind and are cast on use, so pairing a kind with
 * the wrong values throws ClassCastException at invoke time.
 */
class ComposeContentLambda(
    val kind: Int,
    val state: Any?,
    val content: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * changed must be a Number. In every branch, low two bits equal to 2 together with a skipping
     * composer skip the body; e.g. changed 2 while skipping skips, while changed 0 or 3, or a
     * composer that is not skipping, composes.
     */
    override fun invoke(composeBase: Any?, changed: Any?) {

        when (kind) {

            // ======================================================
            // Row with minimum size and padding; content gets the row scope
            // ======================================================
            0 -> {
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                if ((changedInt and 3) != 2 || !composer.isSkipping()) {
                    // state must be PaddingValues here; it is combined with FillModifier.base and
                    // the MinSizes width and height through the two layout helper calls.
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.d_2.a(
                                FillModifier.base,
                                MinSizes.width,
                                MinSizes.height
                            ),
                            state as PaddingValues
                        )

                    // A fresh row measure policy is built on each composition, with center
                    // arrangement and vertical centering.
                    val measurePolicy =
                        RowPolicies.BoxMeasurePolicy(
                            LayoutArrangements.center,
                            AlignmentCompanion.centerVertically,
                            composer,
                            54
                        )
                    // The key hash and the composition local scope are read before the node is
                    // started and are stored on the node further down.
                    val compositeKey =
                        composer.compoundKeyHash
                    val localMap =
                        composer.getCurrentCompositionLocalScope()

                    // Composed modifiers are resolved against this composer before the result is
                    // set on the node.
                    val modifierToApply =
                        ComposedModifierHelper.materialize(
                            composer,
                            rowModifier
                        )

                    val factory =
                        ComposeNodeKt.nodeFactory

                    // The node is emitted only under a ComposeApplier; with any other applier,
                    // invalidApplier is called and a NullPointerException is thrown.
                    if (composer.applier is ComposeApplier) {

                        // Opens the node that composer.end(true) closes below, so every path
                        // through this block has to reach that call.
                        composer.startReusableNode()

                        // When inserting, a new node is built from the factory; otherwise the node
                        // from the previous composition is reused.
                        if (composer.inserting)
                            composer.createNode(factory)
                        else
                            composer.useNode()

                        // The node setters run in this order: measure policy, local map, key hash
                        // (conditionally), then modifier.
                        ComposerHelpersKt
                            .updateNode(composer, measurePolicy, ComposeNodeKt.setMeasurePolicy)

                        ComposerHelpersKt
                            .updateNode(composer, localMap, ComposeNodeKt.setLocalMap)

                        val updateComposite =
                            ComposeNodeKt.setKeyHash

                        // The key hash is applied for a new node, or when the remembered value
                        // differs from compositeKey.
                        if (composer.inserting ||
                            composer.rememberedValue() != compositeKey
                        ) {
                            ComposeRecomposer
                                .applyKeyHash(
                                    compositeKey,
                                    composer,
                                    compositeKey,
                                    updateComposite
                                )
                        }

                        ComposerHelpersKt
                            .updateNode(composer, modifierToApply, ComposeNodeKt.setModifier)

                        // content must be a three-argument function; it is called with
                        // WidthModifierHelper.instance as its scope, the composer and the flags 6.
                        val contentLambda =
                            content as Function3<*, *, *, *>

                        contentLambda.invoke(
                            WidthModifierHelper.instance,
                            composer,
                            6
                        )

                        // Closes the node opened by startReusableNode, after the children have
                        // been emitted inside it.
                        composer.end(true)

                    } else {
                        ComposerHelpersKt.invalidApplier()
                        throw NullPointerException()
                    }
                } else {
                    // When skipping, the node and the children from the last composition stay as
                    // they were.
                    composer.skipToGroupEnd()
                }
            }

            // ======================================================
            // Text with remembered semantics
            // ======================================================
            1 -> {
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                if ((changedInt and 3) != 2 || !composer.isSkipping()) {

                    val composer2: Composer = composer

                    val modifierToApply =
                        FillModifier.base

                    // state is the text shown and content is a second string; both act as keys for
                    // the remembered semantics lambda.
                    val key1 = state as String
                    val key2 = content as String

                    // Uses or rather than ||, so changed runs for both keys on every composition
                    // and the composer's slot reads stay in the same order.
                    val needReset =
                        composer2.changed(key1) or
                                composer2.changed(key2)

                    var updater =
                        composer2.rememberedValue()

                    // A new SemanticsLambda is built and stored when either key changed or nothing
                    // has been remembered yet (the empty marker); otherwise the remembered one is
                    // reused.
                    if (needReset ||
                        updater === ComposerInternals.empty
                    ) {
                        updater = SemanticsLambda(
                            3,
                            state as String,
                            key2
                        )
                        composer2.updateRememberedValue(updater)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val finalModifier =
                        SemanticsKt.semantics(
                            modifierToApply,
                            false,
                            updater as Function1<Any?, Unit>
                        )

                    // Only the text and the semantics modifier are given; the remaining parameters
                    // are zeros and nulls, followed by the trailing flag words.
                    TextKt.text(
                        key1,
                        finalModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        0,
                        0,
                        131068
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }

            // ======================================================
            // Picker headline
            // ======================================================
            2 -> {
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                // composeBase is cast to Composer only to query skipping and to skip; a
                // composeBase that is not a Composer throws here.
                if ((changedInt and 3) != 2 || !(composer as Composer).isSkipping()) {

                    val timeFragmentHelper =
                        PickerDefaults.instance

                    // state must be a PickerState; its selected millis and display mode are read
                    // again on each composition and passed to the headline.
                    val s0Holder =
                        state as PickerState

                    // content must be an AsyncAction; the headline modifier is FillModifier.base
                    // combined with PickerTokens.headlinePadding through the layout helper.
                    timeFragmentHelper.headline(
                        s0Holder.selectedMillis(),
                        s0Holder.displayMode(),
                        content as AsyncAction,
                        androidx.compose.foundation.layout.a_2.i(
                            FillModifier.base,
                            PickerTokens.headlinePadding
                        ),
                        composer,
                        27648
                    )

                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }

            // ======================================================
            // Hour and minute selectors with a separator between them
            // ======================================================
            3 -> {
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                if ((changedInt and 3) != 2 || !composer.isSkipping()) {

                    val fillModifier = FillModifier.base

                    // A fresh row measure policy is built with start arrangement and top
                    // alignment; unlike kind 0, its flags are 0.
                    val measurePolicy =
                        RowPolicies.BoxMeasurePolicy(
                            LayoutArrangements.start,
                            AlignmentCompanion.top,
                            composer,
                            0
                        )

                    val compositeKey =
                        composer.compoundKeyHash

                    val localMap =
                        composer.getCurrentCompositionLocalScope()

                    val modifierToApply =
                        ComposedModifierHelper.materialize(
                            composer,
                            fillModifier
                        )

                    val factory =
                        ComposeNodeKt.nodeFactory

                    if (composer.applier is ComposeApplier) {

                        composer.startReusableNode()

                        if (composer.inserting)
                            composer.createNode(factory)
                        else
                            composer.useNode()

                        ComposerHelpersKt
                            .updateNode(composer, measurePolicy, ComposeNodeKt.setMeasurePolicy)

                        ComposerHelpersKt
                            .updateNode(composer, localMap, ComposeNodeKt.setLocalMap)

                        val updateComposite =
                            ComposeNodeKt.setKeyHash

                        if (composer.inserting ||
                            composer.rememberedValue() != compositeKey
                        ) {
                            ComposeRecomposer
                                .applyKeyHash(
                                    compositeKey,
                                    composer,
                                    compositeKey,
                                    updateComposite
                                )
                        }

                        ComposerHelpersKt
                            .updateNode(composer, modifierToApply, ComposeNodeKt.setModifier)

                        // The hour selector's modifier: FillModifier.base sized to the selector
                        // width and height tokens.
                        val columnMod =
                            androidx.compose.foundation.layout.d_2.m(
                                fillModifier,
                                TimeTokens.selectorWidth,
                                TimeTokens.selectorHeight
                            )

                        // Shadows the state field with its TimeState cast for the rest of this
                        // block.
                        val state =
                            state as TimeState

                        // The hour as shown: in 24-hour mode, hour mod 24; otherwise 12 for hours
                        // 0 and 12, hour minus 12 when isAfternoon is true, else the hour
                        // unchanged. For example, in 12-hour mode 0 gives 12, 9 gives 9, and 15
                        // with isAfternoon true gives 3; in 24-hour mode, 24 gives 0.
                        val hour =
                            if (state.is24Hour()) {
                                state.hour() % 24
                            } else {
                                if (state.hour() % 12 == 0)
                                    12
                                else if (state.isAfternoon())
                                    state.hour() - 12
                                else
                                    state.hour()
                            }

                        // content must be TimeColors; the fourth argument is 0 for this hour call
                        // and 1 for the minute call below.
                        TimePickerKt.selector(
                            columnMod,
                            hour,
                            state,
                            0,
                            content as TimeColors,
                            composer,
                            3078
                        )

                        // The separator sits between the two selectors, sized to its own width and
                        // height.
                        TimePickerKt.separator(
                            androidx.compose.foundation.layout.d_2
                                .m(
                                    fillModifier,
                                    TimePickerKt.separatorWidth,
                                    TimeTokens.separatorHeight
                                ),
                            composer,
                            6
                        )

                        // Same selector size as the hour; it passes the minute unchanged, and
                        // content is reused through the TimeColors cast above.
                        TimePickerKt.selector(
                            androidx.compose.foundation.layout.d_2
                                .m(
                                    fillModifier,
                                    TimeTokens.selectorWidth,
                                    TimeTokens.selectorHeight
                                ),
                            state.minute(),
                            state,
                            1,
                            content,
                            composer,
                            3078
                        )

                        // Closes the row node only after both selectors and the separator have
                        // been emitted inside it.
                        composer.end(true)

                    } else {
                        ComposerHelpersKt.invalidApplier()
                        throw NullPointerException()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // ======================================================
            // Popup layout, fully transparent until its position can be calculated
            // ======================================================
            4 -> {
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                if ((changedInt and 3) != 2 || !composer.isSkipping()) {

                    val composer2: Composer = composer

                    // Popup semantics come from PopupSemanticsLambda.instance on the fill
                    // modifier, with false as the second argument.
                    val modifierToApply =
                        SemanticsKt.semantics(
                            FillModifier.base,
                            false,
                            PopupSemanticsLambda.instance
                        )

                    // state must be a PopupLayout.
                    val tabState =
                        state as PopupLayout

                    // changedInstance compares by identity, so a different PopupLayout object
                    // rebuilds the layout lambda even when it equals the old one.
                    val needReset =
                        composer2.changedInstance(tabState)

                    var updater =
                        composer2.rememberedValue()

                    // The PopupLayoutLambda (kind 1) is rebuilt when the popup instance changed or
                    // nothing has been remembered yet; otherwise the remembered one is reused.
                    if (needReset ||
                        updater === ComposerInternals.empty
                    ) {
                        updater = PopupLayoutLambda(tabState, 1)
                        composer2.updateRememberedValue(updater)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val layoutMod =
                        androidx.compose.ui.layout.a_2
                            .e(
                                modifierToApply,
                                updater as Function1<Any?, Unit>
                            )

                    // The alpha argument is chosen during composition: 1.0f when
                    // getCanCalculatePosition is true, 0.0f otherwise.
                    val alphaMod =
                        N_2.n(
                            layoutMod,
                            if (tabState.getCanCalculatePosition())
                                1.0f
                            else
                                0.0f
                        )

                    // content must be a MutableState; it is wrapped in StateLambda kind 5 and
                    // passed with a fixed key to ComposableContents.remember.
                    val composable =
                        ComposableContents.remember(
                            606497925,
                            StateLambda(
                                (content as MutableState)
                                        as MutableState<Any?>,
                                5
                            ),
                            composer2
                        )

                    // Unlike kinds 0 and 3, the measure policy is a shared instance and is not
                    // built per composition.
                    val box =
                        PopupMeasurePolicy.instance

                    val compositeKey =
                        composer.compoundKeyHash

                    val localMap =
                        composer.getCurrentCompositionLocalScope()

                    // The modifier set on the node is built in this order: semantics, then the
                    // layout lambda, then alpha, materialized against this composer.
                    val finalModifier =
                        ComposedModifierHelper.materialize(
                            composer,
                            alphaMod
                        )

                    val factory =
                        ComposeNodeKt.nodeFactory

                    if (composer.applier is ComposeApplier) {

                        composer.startReusableNode()

                        if (composer.inserting)
                            composer.createNode(factory)
                        else
                            composer.useNode()

                        ComposerHelpersKt
                            .updateNode(composer, box, ComposeNodeKt.setMeasurePolicy)

                        ComposerHelpersKt
                            .updateNode(composer, localMap, ComposeNodeKt.setLocalMap)

                        val updateComposite =
                            ComposeNodeKt.setKeyHash

                        if (composer.inserting ||
                            composer.rememberedValue() != compositeKey
                        ) {
                            ComposeRecomposer
                                .applyKeyHash(
                                    compositeKey,
                                    composer,
                                    compositeKey,
                                    updateComposite
                                )
                        }

                        ComposerHelpersKt
                            .updateNode(
                                composer,
                                finalModifier,
                                ComposeNodeKt.setModifier
                            )

                        // The popup content runs inside the node, so it becomes the node's
                        // children before end closes it.
                        composable.invoke(composer, 6)

                        composer.end(true)

                    } else {
                        ComposerHelpersKt.invalidApplier()
                        throw NullPointerException()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // ======================================================
            // Slot content
            // ======================================================
            else -> {
                // Any kind other than 0 through 4, including negative values, lands in this
                // branch.
                val composer = composeBase as Composer
                val changedInt = (changed as Number).toInt()

                if ((changedInt and 3) != 2 || !(composer as Composer).isSkipping()) {

                    // state must be a SlotContent; its content function is called with content
                    // cast to SlotScope, the composer and flags 0.
                    val function2 =
                        (state as SlotContent).content

                    function2.invoke(
                        content as SlotScope,
                        composer,
                        0
                    )

                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
        }
    }
}
