/*
 * Composes one cell for a given index, choosing its layout by variant. Variant 0 takes a
 * ColorDefault item, joins ColorDrawAction into a square modifier through a_2.b, adds a
 * ColorSelection click and hands the result to N_2.a. Any other variant takes a Language item and
 * emits a bordered, clickable row that holds its flag and title, with a LanguageSelection click.
 * Both variants first fold the scope and index change flags into a dirty mask and may skip the
 * whole body. The checked state is derivedStateOf over the selection helper built with kind 1, and
 * the click is the same helper built with kind 0, each remembered in a composer slot. Groups and
 * the row node open and close in strict nested order, as the slot table requires.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.action

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import layout.RowPolicies.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import compose.bridgeValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.language.LanguageSelection
import app.util.AppColors
import app.util.TextStyleHelper
import androidx.compose.ui.text.TextStyle
import c1.b
import c1.c
import c1.e
import c1.h
import com.pridatra.gpscamera.domain.model.ColorDefault
import com.pridatra.gpscamera.domain.model.Language

class ListItemContent(
    private val items: List<*>,
    private val selectedState: MutableState<*>,
    private val variant: Int,
) : (Any?, Int, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Bits 6 and 0x30 of [changed] tell whether the scope and the index are known to be unchanged.
                var dirty = changed
                // If the caller has not settled the scope flag, composer.changed compares the
                // scope with the slot's last value; 4 marks it changed and 2 unchanged. The index
                // uses 32 and 16 the same way.
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // A skip needs the masked bits to equal exactly 146, meaning the 2, 16 and 128
                // flags are set and the 1 flag is clear. Tracing changed = 0 with scope and index
                // unchanged: dirty = 2 or 16 = 18, and 18 and 0x93 = 18, which is not 146, so the
                // body runs.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The element at index must be a ColorDefault; another type throws
                    // ClassCastException, and an index out of range throws from the list.
                    val item = items[index] as ColorDefault
                    composer.startReplaceGroup(-1964926102)
                    composer.startReplaceGroup(-2141594936)
                    // Remembered without a key, so the derived state keeps the item and
                    // selectedState it saw on first composition at this slot.
                    var checkedState = composer.rememberedValue()
                    if (checkedState === Composer.Empty) {
                        checkedState = derivedStateOf(ColorSelection(item, selectedState, 1))
                        composer.updateRememberedValue(checkedState)
                    }
                    val checked = checkedState as State<*>
                    composer.endReplaceGroup()
                    // aspectRatio(1f) makes the cell as tall as it is wide; for example, a
                    // 72.dp-wide cell is 72.dp tall.
                    val cellModifier = com.facebook.appevents.n_2.K(
                        Modifier.fillMaxWidth(1f).aspectRatio(1f),
                        4.dp,
                        composer
                    )
                    composer.startReplaceGroup(-2141582242)
                    val itemChanged = composer.changed(item)
                    var drawAction = composer.rememberedValue()
                    // Rebuilt whenever item changes, because ColorDrawAction captures the item.
                    if (itemChanged || drawAction === Composer.Empty) {
                        drawAction = ColorDrawAction(item, 1)
                        composer.updateRememberedValue(drawAction)
                    }
                    composer.endReplaceGroup()
                    val drawnModifier = androidx.compose.ui.draw.a_2.b(cellModifier, drawAction as (Any?) -> Unit)
                    composer.startReplaceGroup(-2141575705)
                    // The non-short-circuit or makes both changed calls run every time; each call
                    // reads a slot, so skipping the second would shift every slot read after it.
                    val clickChanged = composer.changed(selectedState) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = ColorSelection(item, selectedState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Reading checked.value here subscribes the cell to the selection, so its
                    // third argument switches between t_2.e and t_2.h when the checked state
                    // flips.
                    com.facebook.internal.N_2.a(
                        drawnModifier.clickable(onClick = onClick as () -> Unit)
                            .padding(2.dp),
                        2131231150,
                        if (checked.value as Boolean) c1.t_2.e else c1.t_2.h,
                        composer,
                        0,
                        0
                    )
                    // Closes the group opened before the item was read, matching the single outer
                    // start of this variant.
                    composer.endReplaceGroup()
                }
            }

            else -> {
                // The same flag folding as variant 0 applies to the scope and index of a language
                // row.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The same 146 test applies, so a skip happens only when the caller marks both
                // parameters unchanged and sets the 128 flag.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The element at index must be a Language; another type throws
                    // ClassCastException.
                    val item = items[index] as Language
                    composer.startReplaceGroup(1131627367)
                    // This read subscribes the row to selection changes, and the selected value
                    // must be a String or the cast throws.
                    val selectedValue = selectedState.value as String
                    composer.startReplaceGroup(-517685830)
                    val valueChanged = composer.changed(selectedValue)
                    var checkedState = composer.rememberedValue()
                    // Unlike variant 0, the checked state is keyed on the selected value, so a new
                    // derived state is built whenever the selection changes.
                    if (valueChanged || checkedState === Composer.Empty) {
                        checkedState = derivedStateOf(LanguageSelection(item, selectedState, 1))
                        composer.updateRememberedValue(checkedState)
                    }
                    val checked = checkedState as State<*>
                    composer.endReplaceGroup()
                    // The background's second argument is 1f when checked and 0f otherwise; the
                    // border uses the same 1.dp width, colour and shape call as the date and time
                    // fields.
                    val itemModifier = com.facebook.appevents.n_2.K(Modifier.fillMaxWidth(1f), 8.dp, composer)
                            .background(
                                c1.t_2.c(
                                    AppColors.selectedBackground,
                                    if (!(checked.value as Boolean)) 0f else 1f
                                ),
                                c1.K_2.a
                            ).border(
                        1.dp,
                        Color(0xFF79747E),
                        x0.e_2.a(8.dp)
                    )
                    composer.startReplaceGroup(-517668679)
                    val itemChanged = composer.changed(item)
                    var onClick = composer.rememberedValue()
                    // Keyed only on item, because selectedState is fixed for this instance.
                    if (itemChanged || onClick === Composer.Empty) {
                        onClick = LanguageSelection(item, selectedState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Padding comes after clickable, so the 16.dp and 12.dp insets stay inside the
                    // tap area.
                    val rowModifier = itemModifier.clickable(onClick = onClick as () -> Unit)
                        .padding(horizontal = 16.dp, vertical = 12.dp)

                    // Row layout: flag and title side by side.
                    composer.startReplaceGroup(2000001377)
                    // The row keeps the flag and the title 8.dp apart.
                    val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), V0.b_2.m, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The node must be started before the setters below; a new node is created
                    // only while inserting, otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only for a new node or when it differs
                    // from the remembered one.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // The flag takes a fixed 24.dp, and the weighted title takes the rest; from
                    // 296.dp of content width, the title gets 296 - 24 - 8 = 264.dp.
                    com.facebook.internal.N_2.b(
                        Modifier.size(24.dp),
                        item.nationalFlag,
                        null,
                        null,
                        composer,
                        6,
                        12
                    )
                    // The title comes from the resource id in item.title, and its colour switches
                    // between t_2.e and t_2.b with the checked state.
                    Text(
                        stringResourceOf(item.title, composer),
                        with(RowScopeInstance) { Modifier.weight(1f) },
                        if (checked.value as Boolean) c1.t_2.e else c1.t_2.b,
                        0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        TextStyleHelper.textStyle(600, 14, composer),
                        composer, 0, 0, 65528
                    )
                    // endNode closes the row after its two children; the first endReplaceGroup
                    // closes the row group and the second closes the outer group opened for this
                    // variant.
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
            }
        }
    }
}

/** material3 Text in compiled form: the text, modifier, colour and style are passed on. */
private fun Text(
    text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = bridgeValue(composer) { Text(text, modifier, color, style = style) }

/** stringResource in compiled form. */
private fun stringResourceOf(id: Int, composer: Composer): String = bridgeValue(composer) { stringResource(id) }
