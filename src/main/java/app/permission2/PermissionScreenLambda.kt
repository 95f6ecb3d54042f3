/*
 * Draws one of four composable bodies chosen by caseIndex, with p1 as the composer and p2 as an
 * integer change flag, and returns Unit from every branch. Case 0 shows an InfoDialog. Case 1
 * builds a permission card whose icon and texts follow a derived selection fed by five option
 * cards, plus a text input and a submit button. Case 2 builds a settings card with two switches
 * bound to a SettingsState, and any other index prints an IntValueState's integer. Each layout
 * node is emitted in one fixed order: start the node, create or reuse it, set measure policy,
 * locals, key hash and modifier, emit children, then close the node and its group.
 */
package app.permission2

import actions.SubmitAction
import callbacks.ProvidedStateFactory
import composing.ComposeSupport
import ui2.ComposeHelpers
import graphics.Colors
import graphics.Graphics
import groups.Groups
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Weights
import app.ui.wrappers.TextKt
import node.NodeUpdaters
import options.OptionCards
import app.util.TextHelpers
import runtime.Applier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.ComputedState
import runtime.IntValueState
import androidx.compose.runtime.MutableState
import runtime.Runtime
import app.settings.SettingToggleAction
import app.settings.SettingsState
import shapes.Shapes
import style.TextAlignment
import theme.Palette
import theme.TextStyle
import ui.Alignments
import ui.ComposedModifier
import ui.ModifierRoot
import util.Utils

/**
 * captured is cast to a different type in each branch: PermissionManager for 0, Function2 for 1,
 * SettingsState for 2 and IntValueState otherwise. Whoever builds an instance must pair caseIndex
 * with a matching object, or the cast throws ClassCastException once that branch's body runs.
 */
class PermissionScreenLambda(
    val captured: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped: p1 is cast to Composer and p2 to Number in every branch, so
     * other argument types throw. rectangle and empty are read once here and shared by all
     * branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rectangle = Graphics.rectangleShape
        // empty is the marker every remember block compares rememberedValue against with ===. A
        // match means nothing was stored yet, so the value is built and stored with
        // updateRememberedValue.
        val empty = ComposerConstants.empty
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skip when the composition has nothing to redo
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The replace group brackets only the remember step. It is closed with
                    // end(false) before InfoDialog is called, so the dialog's own content is not
                    // inside it.
                    impl.startReplaceGroup(-1509268732)
                    val permissionManager = captured as PermissionManager
                    val managerChanged = impl.changed(permissionManager)
                    var lambdaSlot = impl.rememberedValue()
                    // The factory is rebuilt when changed reports a different manager or the slot
                    // is still unwritten. Otherwise the stored instance is passed again, so
                    // InfoDialog receives the same lambda object across recompositions with the
                    // same manager.
                    if (managerChanged || lambdaSlot === empty) {
                        lambdaSlot = ProvidedStateFactory(permissionManager, 5)
                        impl.updateRememberedValue(lambdaSlot)
                    }
                    val lambda = lambdaSlot as Function0<*>
                    impl.end(false)
                    ComposeHelpers.InfoDialog(2131952190, lambda, impl, 0)
                }
            }
            // Builds a white card: an outer box holding a column with the icon, a text column, an
            // instruction line, an options box, an input field and a submit row. Each node opened
            // with startReusableNode is later closed with end(true) and each replace group with
            // end(false), innermost first.
            1 -> {
                val composer = p1 as Composer
                // Same skip rule as case 0, applied only when p2's low two bits equal 2. For p2 =
                // 6, 6 and 3 gives 2, so a skipping composer jumps to the group end. For p2 = 1
                // the result is 1, so the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierRoot.instance
                    val clipped = Utils.clip(modifier, Shapes.rounded(20f))
                    val white = Colors.white
                    val cardModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(clipped, white, rectangle), 16f, 18f
                    )
                    val topStart = Alignments.topStart
                    // The card box is measured with topStart and false; the options box further
                    // down is built with the same two arguments.
                    val cardPolicy = BoxMeasurePolicies.boxPolicy(topStart, false)
                    val impl = composer as ComposerImpl
                    // Key hash, locals and materialized modifier are read before startReusableNode
                    // and written into the node only after it has been created or reused.
                    val cardKeyHash = impl.compoundKeyHash
                    val cardLocals = impl.currentCompositionLocalMap
                    val cardMaterialized = ComposedModifier.materialize(composer, cardModifier)
                    val nodeFactory = NodeUpdaters.constructor
                    // hasApplier is computed once and reused before every node of this branch.
                    // When the applier is not an Applier, invalidApplier is called and, if it
                    // returns, a NullPointerException is thrown before any node starts.
                    val hasApplier = impl.applier is Applier
                    // Emit the layout node and apply its policy, locals, key hash and modifier
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    // inserting is true when this position is composed for the first time, so a
                    // node is made from the constructor. Otherwise useNode takes the node already
                    // at this position.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Runtime.set(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    Runtime.set(composer, cardLocals, setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash updater runs only when inserting or when the remembered value
                    // differs from the current hash. With an equal hash on recomposition, the
                    // node's stored hash is left untouched.
                    if (impl.inserting || impl.rememberedValue() != cardKeyHash) {
                        ComposeSupport.updateKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    Runtime.set(composer, cardMaterialized, setModifier)
                    // The column's replace group opens here and stays open past the text column,
                    // the options box, the input and the submit row. endAll closes it, together
                    // with the column node.
                    impl.startReplaceGroup(651626943)
                    // spacing 0f goes into this vertical arrangement and is reused for the text
                    // column and for both row arrangements below.
                    val spacing = 0f
                    val centerVertically = Alignments.centerVertically
                    val columnArrangement = Arrangements.verticalSpacing(spacing, centerVertically)
                    val centerHorizontally = Alignments.centerHorizontally
                    // The column uses centerHorizontally, and 48 is the flag argument passed to
                    // every columnPolicy and rowPolicy call in this class.
                    val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, centerHorizontally, composer, 48)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifier.materialize(composer, modifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(composer, columnPolicy, setMeasurePolicy)
                    Runtime.set(composer, columnLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        ComposeSupport.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    Runtime.set(composer, columnMaterialized, setModifier)
                    impl.startReplaceGroup(-1330185958)
                    // selected is remembered without any changed check, so it is created once with
                    // a null value and then kept as long as this slot is. All five option cards
                    // share this one state.
                    var selectedSlot = impl.rememberedValue()
                    if (selectedSlot === empty) {
                        selectedSlot = Runtime.mutableStateOf(null)
                        impl.updateRememberedValue(selectedSlot)
                    }
                    val selected = selectedSlot as MutableState
                    impl.end(false)
                    impl.startReplaceGroup(-1330181679)
                    var currentSlot = impl.rememberedValue()
                    if (currentSlot === empty) {
                        // current is a derived state computed through SelectionReader over
                        // selected and, like selected, built only once. Every later branch, icon
                        // choice and button state reads current.value rather than selected
                        // directly.
                        currentSlot = Runtime.derivedStateOf(SelectionReader(selected, 0))
                        impl.updateRememberedValue(currentSlot)
                    }
                    val current = currentSlot as ComputedState
                    impl.end(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 96f)
                    // With no selection the icon falls back to a fixed drawable resource. Once a
                    // PermissionContent is selected, its iconRes is used, so the icon follows the
                    // pick.
                    val permission = current.value as PermissionContent?
                    val iconRes = if (permission != null) permission.iconRes else 2131231213
                    com.facebook.internal.N_2.b(iconModifier, iconRes, null, null, composer, 6, 12)
                    val verticalPadding = 12f
                    val textColumnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, verticalPadding, 1)
                    // The text column has its own group and node, both closed right after the
                    // title or placeholder branch and before the instruction text.
                    impl.startReplaceGroup(651626943)
                    val textColumnPolicy = ColumnPolicies.columnPolicy(
                        Arrangements.verticalSpacing(spacing, centerVertically), centerHorizontally, composer, 48
                    )
                    val textColumnKeyHash = impl.compoundKeyHash
                    val textColumnLocals = impl.currentCompositionLocalMap
                    val textColumnMaterialized = ComposedModifier.materialize(composer, textColumnModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(composer, textColumnPolicy, setMeasurePolicy)
                    Runtime.set(composer, textColumnLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != textColumnKeyHash) {
                        ComposeSupport.updateKeyHash(textColumnKeyHash, impl, textColumnKeyHash, setKeyHash)
                    }
                    Runtime.set(composer, textColumnMaterialized, setModifier)
                    // The two branches open groups with different keys. Switching between no
                    // selection and a selection therefore replaces the group's contents instead of
                    // reusing slots from the other branch.
                    if (current.value as PermissionContent? == null) {
                        impl.startReplaceGroup(-243011862)
                        val loadingText = TextHelpers.stringResource(2131952281, composer)
                        val loadingStyle = TextStyle.style(400, 14, composer)
                        TextKt.Text(
                            loadingText, null, Colors.black, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0,
                            false, 0, 0, null, loadingStyle, composer, 384, 0, 65018
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-242649100)
                        // Title and description come from titleRes and descriptionRes of the
                        // selected PermissionContent, each read through current.value again. The
                        // null check above chose this branch.
                        val titlePermission = (current.value as PermissionContent?)!!
                        val title = TextHelpers.stringResource(titlePermission.titleRes, composer)
                        val titleStyle = TextStyle.style(600, 18, composer)
                        val black = Colors.black
                        TextKt.Text(
                            title, androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, 0.0f, 7f, 7), black,
                            0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 432, 0, 65016
                        )
                        val descriptionPermission = (current.value as PermissionContent?)!!
                        val description = TextHelpers.stringResource(descriptionPermission.descriptionRes, composer)
                        val descriptionStyle = TextStyle.style(400, 14, composer)
                        TextKt.Text(
                            description, null, black, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
                            0, 2, null, descriptionStyle, composer, 384, 24576, 48634
                        )
                        impl.end(false)
                    }
                    // end(true) closes the text column node, then end(false) closes its group; the
                    // node was opened inside the group, so this order is required.
                    impl.end(true)
                    impl.end(false)
                    // The instruction line sits in the outer column after the text column, drawn
                    // with the same color value later used as highlight for the corner icon.
                    val instruction = TextHelpers.stringResource(2131952272, composer)
                    val instructionStyle = TextStyle.style(700, 16, composer)
                    TextKt.Text(
                        instruction, null, Graphics.color(4294952704L), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, instructionStyle, composer, 384, 0, 65530
                    )
                    // The options box opens a node but no replace group, so only an end(true)
                    // closes it, after the corner icon.
                    val optionsBoxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val optionsBoxPolicy = BoxMeasurePolicies.boxPolicy(topStart, false)
                    val optionsBoxKeyHash = impl.compoundKeyHash
                    val optionsBoxLocals = impl.currentCompositionLocalMap
                    val optionsBoxMaterialized = ComposedModifier.materialize(composer, optionsBoxModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(composer, optionsBoxPolicy, setMeasurePolicy)
                    Runtime.set(composer, optionsBoxLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != optionsBoxKeyHash) {
                        ComposeSupport.updateKeyHash(optionsBoxKeyHash, impl, optionsBoxKeyHash, setKeyHash)
                    }
                    Runtime.set(composer, optionsBoxMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topPadded = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 14f, 0.0f, 0.0f, 13)
                    val rowPadding = 10f
                    // rowPadding (10f) also supplies the corner radius of the submit button below.
                    val optionsRowModifier = androidx.compose.foundation.layout.a_2.l(topPadded, rowPadding, 0.0f, 2)
                    impl.startReplaceGroup(2000001377)
                    val optionsRowPolicy = RowPolicies.rowPolicy(
                        Arrangements.horizontalSpacing(spacing), centerVertically, composer, 48
                    )
                    val optionsRowKeyHash = impl.compoundKeyHash
                    val optionsRowLocals = impl.currentCompositionLocalMap
                    val optionsRowMaterialized = ComposedModifier.materialize(composer, optionsRowModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(composer, optionsRowPolicy, setMeasurePolicy)
                    Runtime.set(composer, optionsRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != optionsRowKeyHash) {
                        ComposeSupport.updateKeyHash(optionsRowKeyHash, impl, optionsRowKeyHash, setKeyHash)
                    }
                    Runtime.set(composer, optionsRowMaterialized, setModifier)
                    // All five option cards follow one pattern: the card's value, a fresh read of
                    // current.value, and a remembered OptionSelect built with the shared selected
                    // state and the card's own index, 0 for ONE up to 4 for FIVE. ONE, THREE and
                    // FIVE take the bare root modifier and flag 3126. TWO and FOUR take a modifier
                    // passed through Weights.weight with 1.0f and flag 3120.
                    val optionOne = PermissionContent.ONE
                    val currentOne = current.value as PermissionContent?
                    impl.startReplaceGroup(-1366244804)
                    // There is no changed check: each select lambda is built once and reused,
                    // since its only captured input, selected, is itself remembered.
                    var selectOneSlot = impl.rememberedValue()
                    if (selectOneSlot === empty) {
                        selectOneSlot = OptionSelect(selected, 0)
                        impl.updateRememberedValue(selectOneSlot)
                    }
                    val selectOne = selectOneSlot as Function1<*, *>
                    impl.end(false)
                    OptionCards.optionCard(modifier, optionOne, currentOne, selectOne, composer, 3126)
                    val weightedTwo = Weights.weight(modifier, 1.0f)
                    val optionTwo = PermissionContent.TWO
                    val currentTwo = current.value as PermissionContent?
                    impl.startReplaceGroup(-1366232356)
                    var selectTwoSlot = impl.rememberedValue()
                    if (selectTwoSlot === empty) {
                        selectTwoSlot = OptionSelect(selected, 1)
                        impl.updateRememberedValue(selectTwoSlot)
                    }
                    val selectTwo = selectTwoSlot as Function1<*, *>
                    impl.end(false)
                    OptionCards.optionCard(weightedTwo, optionTwo, currentTwo, selectTwo, composer, 3120)
                    val optionThree = PermissionContent.THREE
                    val currentThree = current.value as PermissionContent?
                    impl.startReplaceGroup(-1366220196)
                    var selectThreeSlot = impl.rememberedValue()
                    if (selectThreeSlot === empty) {
                        selectThreeSlot = OptionSelect(selected, 2)
                        impl.updateRememberedValue(selectThreeSlot)
                    }
                    val selectThree = selectThreeSlot as Function1<*, *>
                    impl.end(false)
                    OptionCards.optionCard(modifier, optionThree, currentThree, selectThree, composer, 3126)
                    val weightedFour = Weights.weight(modifier, 1.0f)
                    val optionFour = PermissionContent.FOUR
                    val currentFour = current.value as PermissionContent?
                    impl.startReplaceGroup(-1366207716)
                    var selectFourSlot = impl.rememberedValue()
                    if (selectFourSlot === empty) {
                        selectFourSlot = OptionSelect(selected, 3)
                        impl.updateRememberedValue(selectFourSlot)
                    }
                    val selectFour = selectFourSlot as Function1<*, *>
                    impl.end(false)
                    OptionCards.optionCard(weightedFour, optionFour, currentFour, selectFour, composer, 3120)
                    val optionFive = PermissionContent.FIVE
                    val currentFive = current.value as PermissionContent?
                    impl.startReplaceGroup(-1366195588)
                    var selectFiveSlot = impl.rememberedValue()
                    if (selectFiveSlot === empty) {
                        selectFiveSlot = OptionSelect(selected, 4)
                        impl.updateRememberedValue(selectFiveSlot)
                    }
                    val selectFive = selectFiveSlot as Function1<*, *>
                    impl.end(false)
                    OptionCards.optionCard(modifier, optionFive, currentFive, selectFive, composer, 3126)
                    // end(true) closes the options row node and end(false) its group. The box
                    // stays open, so the icon emitted next is placed inside it, beside the row.
                    impl.end(true)
                    impl.end(false)
                    val highlight = Graphics.color(4294952704L)
                    com.facebook.internal.N_2.a(
                        androidx.compose.foundation.layout.d_2.o(boxScope.b(modifier, Alignments.topEnd), 36f),
                        2131231139, highlight, composer, 384, 0
                    )
                    // This closes the options box node. No end(false) follows because the box
                    // opened no group.
                    impl.end(true)
                    impl.startReplaceGroup(-1330034773)
                    // inputText is remembered without a key, like selected. The same state object
                    // is handed both to the input field's InputContent and to SubmitAction.
                    var textSlot = impl.rememberedValue()
                    if (textSlot === empty) {
                        textSlot = Runtime.mutableStateOf("")
                        impl.updateRememberedValue(textSlot)
                    }
                    val inputText = textSlot as MutableState
                    impl.end(false)
                    com.facebook.appevents.n_2.a(
                        androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, verticalPadding, 1),
                        Shapes.rounded(4f), 0L, 0.0f,
                        ComposableLambdas.rememberLambda(1236251898, InputContent(inputText, 1), composer),
                        composer, 24582, 12
                    )
                    val buttonBase = Utils.clip(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), Shapes.rounded(rowPadding)
                    )
                    // buttonEnabled and the fill color test the same condition. With no selection
                    // the button gets false and the black fill at 0.1 alpha; with a selection it
                    // gets true and Palette.accent.
                    val buttonEnabled = current.value as PermissionContent? != null
                    impl.startReplaceGroup(-1329955731)
                    // In this branch captured is the submit callback, cast to Function2.
                    // SubmitAction is rebuilt only when changed reports a different callback, and
                    // it receives the state objects current and inputText rather than their
                    // current values.
                    val callback = captured as Function2<*, *, *>
                    val callbackChanged = impl.changed(callback)
                    var submitSlot = impl.rememberedValue()
                    if (callbackChanged || submitSlot === empty) {
                        submitSlot = SubmitAction(callback, current, inputText, 3)
                        impl.updateRememberedValue(submitSlot)
                    }
                    val submit = submitSlot as Function0<*>
                    impl.end(false)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.a_2.g(buttonBase, buttonEnabled, null, submit, 6),
                            if (current.value as PermissionContent? != null) Palette.accent
                            else Colors.withAlpha(Colors.black, 0.1f),
                            rectangle
                        ), 0.0f, verticalPadding, 1
                    )
                    impl.startReplaceGroup(2000001377)
                    val buttonRowPolicy = RowPolicies.rowPolicy(
                        Arrangements.horizontalSpacing(spacing), centerVertically, composer, 48
                    )
                    val buttonRowKeyHash = impl.compoundKeyHash
                    val buttonRowLocals = impl.currentCompositionLocalMap
                    val buttonRowMaterialized = ComposedModifier.materialize(composer, buttonModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(composer, buttonRowPolicy, setMeasurePolicy)
                    Runtime.set(composer, buttonRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != buttonRowKeyHash) {
                        ComposeSupport.updateKeyHash(buttonRowKeyHash, impl, buttonRowKeyHash, setKeyHash)
                    }
                    Runtime.set(composer, buttonRowMaterialized, setModifier)
                    TextKt.Text(
                        TextHelpers.stringResource(2131952207, composer), null, white, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, TextStyle.style(600, 14, composer), composer, 384, 0, 65530
                    )
                    // endAll's four flags line up, in order, with the still-open button row node,
                    // its group, the outer column node and the column group. The end(true) after
                    // it closes the card box node.
                    Groups.endAll(impl, true, false, true, false)
                    impl.end(true)
                }
            }
            // Builds a settings card: a column with a title and two rows, each pairing a weighted
            // label with a switch bound to a captured SettingsState field. There is no outer box,
            // so the final endAll closes everything this branch opened.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierRoot.instance
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val padding = 16f
                    // padding (16f) is passed twice into the card modifier chain and again as the
                    // column's vertical spacing.
                    val cardModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            com.facebook.appevents.n_2.K(fullWidth, padding, composer), Colors.white, rectangle
                        ), padding
                    )
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(651626943)
                    val centerVertically = Alignments.centerVertically
                    val columnPolicy = ColumnPolicies.columnPolicy(
                        Arrangements.verticalSpacing(padding, centerVertically), Alignments.centerHorizontally, impl, 48
                    )
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifier.materialize(impl, cardModifier)
                    val nodeFactory = NodeUpdaters.constructor
                    // hasApplier is checked before each of the three nodes in this branch, the
                    // same way as in case 1.
                    val hasApplier = impl.applier is Applier
                    // Emit the layout node and apply its policy, locals, key hash and modifier
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Runtime.set(impl, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    Runtime.set(impl, columnLocals, setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        ComposeSupport.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    Runtime.set(impl, columnMaterialized, setModifier)
                    TextKt.Text(
                        TextHelpers.stringResource(2131951741, impl), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, TextStyle.style(600, 20, impl), impl, 0, 0, 65534
                    )
                    val firstRowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // rowSpacing (12f) is the horizontal arrangement for both settings rows.
                    val rowSpacing = 12f
                    impl.startReplaceGroup(2000001377)
                    val firstRowPolicy = RowPolicies.rowPolicy(
                        Arrangements.horizontalSpacing(rowSpacing), centerVertically, impl, 48
                    )
                    val firstRowKeyHash = impl.compoundKeyHash
                    val firstRowLocals = impl.currentCompositionLocalMap
                    val firstRowMaterialized = ComposedModifier.materialize(impl, firstRowModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(impl, firstRowPolicy, setMeasurePolicy)
                    Runtime.set(impl, firstRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != firstRowKeyHash) {
                        ComposeSupport.updateKeyHash(firstRowKeyHash, impl, firstRowKeyHash, setKeyHash)
                    }
                    Runtime.set(impl, firstRowMaterialized, setModifier)
                    val vibrateLabel = TextHelpers.stringResource(2131952420, impl)
                    val vibrateLabelStyle = TextStyle.style(500, 16, impl)
                    // The label takes Weights.weight with 1.0f, while the switch's modifier is
                    // built from switchHeight, so only the label is weighted within the row.
                    TextKt.Text(
                        vibrateLabel, Weights.weight(modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, vibrateLabelStyle, impl, 0, 0, 65532
                    )
                    val settingsState = captured as SettingsState
                    // The value is cast to Boolean, so anything else stored in vibrateEnabled
                    // throws here.
                    val vibrateEnabled = settingsState.vibrateEnabled.value as Boolean
                    impl.startReplaceGroup(-24521941)
                    // The toggle handler is rebuilt only when changed reports a different
                    // SettingsState. Index 0 is used for the vibrate row and 1 for the result row,
                    // and each row keeps its own group key.
                    val vibrateStateChanged = impl.changed(settingsState)
                    var vibrateSlot = impl.rememberedValue()
                    if (vibrateStateChanged || vibrateSlot === empty) {
                        vibrateSlot = SettingToggleAction(settingsState, 0)
                        impl.updateRememberedValue(vibrateSlot)
                    }
                    val lambda2 = vibrateSlot as Function1<*, *>
                    impl.end(false)
                    val switchHeight = 32f
                    androidx.compose.material3.a_2.a(
                        vibrateEnabled, lambda2, androidx.compose.foundation.layout.d_2.f(modifier, switchHeight),
                        null, false, null, null, impl, 384, 120
                    )
                    // end(true) closes the first row node and end(false) its group before the
                    // second row starts, so the two rows are siblings in the column.
                    impl.end(true)
                    impl.end(false)
                    val secondRowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    impl.startReplaceGroup(2000001377)
                    val secondRowPolicy = RowPolicies.rowPolicy(
                        Arrangements.horizontalSpacing(rowSpacing), centerVertically, impl, 48
                    )
                    val secondRowKeyHash = impl.compoundKeyHash
                    val secondRowLocals = impl.currentCompositionLocalMap
                    val secondRowMaterialized = ComposedModifier.materialize(impl, secondRowModifier)
                    if (!hasApplier) {
                        Runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Runtime.set(impl, secondRowPolicy, setMeasurePolicy)
                    Runtime.set(impl, secondRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != secondRowKeyHash) {
                        ComposeSupport.updateKeyHash(secondRowKeyHash, impl, secondRowKeyHash, setKeyHash)
                    }
                    Runtime.set(impl, secondRowMaterialized, setModifier)
                    val resultLabel = TextHelpers.stringResource(2131951754, impl)
                    val resultLabelStyle = TextStyle.style(500, 16, impl)
                    TextKt.Text(
                        resultLabel, Weights.weight(modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, resultLabelStyle, impl, 0, 0, 65532
                    )
                    // Same Boolean cast as vibrateEnabled, read from resultAfterFinish, with
                    // SettingToggleAction index 1 handling the toggle.
                    val resultAfterFinish = settingsState.resultAfterFinish.value as Boolean
                    impl.startReplaceGroup(-24498121)
                    val resultStateChanged = impl.changed(settingsState)
                    var resultSlot = impl.rememberedValue()
                    if (resultStateChanged || resultSlot === empty) {
                        resultSlot = SettingToggleAction(settingsState, 1)
                        impl.updateRememberedValue(resultSlot)
                    }
                    val lambda3 = resultSlot as Function1<*, *>
                    impl.end(false)
                    androidx.compose.material3.a_2.a(
                        resultAfterFinish, lambda3, androidx.compose.foundation.layout.d_2.f(modifier, switchHeight),
                        null, false, null, null, impl, 384, 120
                    )
                    // The flags close, in order, the second row node, its group, the column node
                    // and the column group.
                    Groups.endAll(impl, true, false, true, false)
                }
            }
            else -> {
                // Any caseIndex outside 0 to 2, including negative values, lands here and expects
                // captured to be an IntValueState.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = (captured as IntValueState).intValue().toString()
                    val style = TextStyle.style(700, 100, composer)
                    TextKt.Text(
                        text, null, Colors.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 384, 0, 65530
                    )
                }
            }
        }
        // Unit is returned for every branch, including those that skipped to the group end.
        return Unit
    }
}
