/*
 * Emits, as animated-visibility content, a full-width row holding two equally wide bordered text
 * fields: one shows the date in dateState, the other shows its time. Each label comes from a
 * DateTimeTextSupplier wrapped in derivedStateOf and remembered in a composer slot, so the text is
 * recomputed when dateState's value changes. Tapping the date field runs a DatePickerCallback of
 * kind 0, which copies the current date into dateStore and sets visibleState to true. Tapping the
 * time field runs a StateAction on resetState. Every group and the row node are closed in reverse
 * order, and both texts are emitted between the node's setup and endNode so that they become the
 * row's children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.action

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import layout.RowPolicies.rowMeasurePolicy
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import compose.bridgeValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.common.StateAction
import app.util.TextStyleHelper
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
class AnimatedTextContent(
    private val dateStore: DatePickerState,
    private val context: Context,
    private val dateState: MutableState<Date?>,
    private val visibleState: MutableState<Boolean>,
    private val resetState: MutableState<Boolean>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val rowModifier = Modifier.fillMaxWidth(1f)

        // Row layout: date field and time field side by side.
        composer.startReplaceGroup(2000001377)
        // The row keeps its children 12.dp apart, and both fields take weight 1f; in a 300.dp row
        // each field gets (300 - 12) / 2 = 144.dp.
        val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), V0.b_2.m, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        // The modifier is materialized against the current composition locals before it is set on
        // the node.
        val materialized = composer.materialize(rowModifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // The node is started before any Updater.set so the setters reach it; on first composition
        // (inserting) a new ComposeUiNode is created, otherwise the node already at this slot is
        // reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is applied only when the node is new or the remembered hash
        // differs, so an unchanged hash is not rewritten on each recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        composer.startReplaceGroup(472880237)
        // Remembered with no key, so the supplier built on first composition keeps that context
        // and dateState for the life of this slot.
        var dateTextState = composer.rememberedValue()
        if (dateTextState === Composer.Empty) {
            dateTextState = derivedStateOf(DateTimeTextSupplier(context, dateState, 0))
            composer.updateRememberedValue(dateTextState)
        }
        composer.endReplaceGroup()
        // Reading value subscribes this composition to the derived text; the cast holds because
        // the supplier returns a String in every branch.
        val dateText = (dateTextState as State<*>).value as String
        val dateStyle = TextStyleHelper.textStyle(500, 14, composer)
        val dateFieldModifier = with(RowScopeInstance) { Modifier.weight(1f) }.border(
            1.dp,
            Color(0xFF79747E),
            x0.e_2.a(8.dp)
        )
        composer.startReplaceGroup(472897876)
        // The date click handler is rebuilt when dateStore changes, because DatePickerCallback
        // holds that instance.
        val storeChanged = composer.changed(dateStore)
        var onDateClick = composer.rememberedValue()
        if (storeChanged || onDateClick === Composer.Empty) {
            onDateClick = DatePickerCallback(dateStore, dateState, visibleState, 0)
            composer.updateRememberedValue(onDateClick)
        }
        composer.endReplaceGroup()
        // Padding is applied after clickable, so the 10.dp vertical padding lies inside the tap
        // area; the local Text forwards only the text, modifier, alignment and style.
        Text(
            dateText,
            dateFieldModifier.clickable(onClick = onDateClick as () -> Unit)
                .padding(vertical = 10.dp),
            0L, 0L, null, null, null, 0L, null,
            TextAlign.Center, 0L, 0, false, 0, 0, null,
            dateStyle,
            composer, 0, 0, 65020
        )

        composer.startReplaceGroup(472906280)
        var timeTextState = composer.rememberedValue()
        if (timeTextState === Composer.Empty) {
            // Kind 1 makes the supplier produce the time label instead of the date.
            timeTextState = derivedStateOf(DateTimeTextSupplier(context, dateState, 1))
            composer.updateRememberedValue(timeTextState)
        }
        composer.endReplaceGroup()
        val timeText = (timeTextState as State<*>).value as String
        val timeStyle = TextStyleHelper.textStyle(500, 14, composer)
        val timeFieldModifier = with(RowScopeInstance) { Modifier.weight(1f) }.border(
            1.dp,
            Color(0xFF79747E),
            x0.e_2.a(8.dp)
        )
        composer.startReplaceGroup(472923714)
        // Built once with no key, so it keeps the resetState seen on first composition.
        var onTimeClick = composer.rememberedValue()
        if (onTimeClick === Composer.Empty) {
            onTimeClick = StateAction(resetState, 1)
            composer.updateRememberedValue(onTimeClick)
        }
        composer.endReplaceGroup()
        Text(
            timeText,
            timeFieldModifier.clickable(onClick = onTimeClick as () -> Unit)
                .padding(vertical = 10.dp),
            0L, 0L, null, null, null, 0L, null,
            TextAlign.Center, 0L, 0, false, 0, 0, null,
            timeStyle,
            composer, 0, 0, 65020
        )
        // endNode closes the row node after its two Text children, and the following
        // endReplaceGroup matches the group opened before the row; leaving out or reordering
        // either call would unbalance the slot table.
        composer.endNode()
        composer.endReplaceGroup()
    }
}

/** material3 Text in compiled form: the text, modifier, alignment and style are passed on. */
private fun Text(
    text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, decoration: Any?, align: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = bridgeValue(composer) { Text(text, modifier, textAlign = align, style = style) }

