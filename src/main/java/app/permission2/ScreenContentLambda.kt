/*
 * Builds one of five dialog or panel bodies, picked by caseIndex, and reads the three untyped
 * arguments differently in each case. The cases are a two-button prompt over a native ad, a date
 * picker, a time picker, a settings panel and an item list. An instance can be called as a plain
 * two-argument function that takes a composer, which routes into the composable invoke, or it can
 * be called directly from composable code. The picker cases write their result into a MutableState
 * the caller owns and close themselves by setting a visibility state to false.
 */
package app.permission2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ads2.AdManager
import app.ads.nativead.NativeAdLoader
import app.list.ItemList
import app.modifier.appClickable
import app.theme.Primary
import app.theme.textStyle
import app.utils.nativeAd
import app.utils.settingsPanel
import com.facebook.appevents.n_2

/**
 * caseIndex fixes the type each argument must have. An argument of the wrong type fails its cast
 * with a ClassCastException when that case composes.
 */
class ScreenContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    /** As a composable lambda's block: (composer, changed) composes the content. */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The first argument is cast to Composer and passed to bridge together with a block that
        // runs the composable invoke. The changed argument is never read.
        compose.bridge(composer as androidx.compose.runtime.Composer) { invoke() }
        // Unit is returned because the function type declares an Any? result and the content has
        // no value to give back.
        return Unit
    }

    /**
     * The opt-in is needed because DatePicker, TimePicker and their state classes are experimental
     * Material 3 APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Cases 0 to 3 choose fixed layouts. Every other value, negative ones included, falls
        // through to the item list.
        when (caseIndex) {
            // This is a prompt with two buttons over a native ad. firstArg and secondArg are
            // no-argument callbacks that both run from the first button, and thirdArg runs from
            // the second button.
            0 -> {
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White)
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2131952277),
                        color = Color.Black,
                        style = textStyle(700, 18)
                    )
                    // Both buttons have weight 1f, so they split equally the width left over after
                    // the 12.dp spacer. spacedBy(0.dp) adds no gap of its own.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 14.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val onFirst = firstArg as () -> Unit
                        val onSecond = secondArg as () -> Unit
                        // This is keyed on both callbacks, so the combined handler is rebuilt only
                        // when one of them changes. A click always runs onFirst before onSecond.
                        val firstClick = remember(onFirst, onSecond) {
                            {
                                onFirst()
                                onSecond()
                            }
                        }
                        Text(
                            text = stringResource(2131951747),
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(16.dp))
                                .appClickable(firstClick)
                                .padding(vertical = 8.dp),
                            color = Primary,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                        Spacer(Modifier.width(12.dp))
                        val onThird = thirdArg as () -> Unit
                        // The handler is remembered so appClickable gets the same lambda across
                        // recompositions, until the thirdArg callback changes.
                        val secondClick = remember(onThird) { { onThird() } }
                        // The background comes after clip, so the Primary fill follows the rounded
                        // corners. Padding comes last, so the fill also covers the padded area
                        // around the label.
                        Text(
                            text = stringResource(2131951856),
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(16.dp))
                                .appClickable(secondClick)
                                .background(Primary)
                                .padding(vertical = 8.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                    }
                    // The native ad fills the width, and a loading state is requested while the ad
                    // loads. A second layout resource is passed as the fallback for the first.
                    nativeAd(
                        modifier = n_2.K(Modifier.fillMaxWidth(), 4f, currentComposer),
                        loader = AdManager.nativeAdLoader as NativeAdLoader,
                        layoutRes = 2131558617,
                        fallbackLayoutRes = 2131558661,
                        showLoading = true
                    )
                }
            }
            // This is a date picker dialog. firstArg is the DatePickerState, secondArg is the
            // visibility flag, and thirdArg receives the chosen date in epoch milliseconds.
            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White)
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val datePickerState = firstArg as DatePickerState
                    // With showModeToggle set to false, the user cannot switch the display mode,
                    // so the picker stays in whatever mode the state holds.
                    DatePicker(state = datePickerState, showModeToggle = false)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val visible = secondArg as MutableState<Boolean>
                        // This lambda has no keys, so it is built once and keeps the visibility
                        // state read on first composition. Cancel only hides the dialog and leaves
                        // thirdArg unchanged.
                        val onCancel = remember { { visible.value = false } }
                        Text(
                            text = stringResource(2131951747),
                            modifier = n_2.K(Modifier.weight(1f), 8f, currentComposer)
                                .border(1.2.dp, Primary, RoundedCornerShape(8.dp))
                                .appClickable(onCancel)
                                .padding(vertical = 12.dp),
                            color = Primary,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                        val selected = thirdArg as MutableState<Long?>
                        // This is keyed only on the picker state. selectedDateMillis is null when
                        // no day has been picked, so confirming in that case writes null into
                        // thirdArg. The result is stored before the dialog is hidden.
                        val onConfirm = remember(datePickerState) {
                            {
                                selected.value = datePickerState.selectedDateMillis
                                visible.value = false
                            }
                        }
                        Text(
                            text = stringResource(2131952226),
                            modifier = n_2.K(Modifier.weight(1f), 8f, currentComposer)
                                .background(Primary)
                                .appClickable(onConfirm)
                                .padding(vertical = 12.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                    }
                }
            }
            // This repeats the case 1 layout with a TimePicker in place of the DatePicker, and
            // thirdArg receives an (hour, minute) pair.
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White)
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val timePickerState = firstArg as TimePickerState
                    TimePicker(state = timePickerState)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val visible = secondArg as MutableState<Boolean>
                        // Here too the lambda has no keys, so it keeps the visibility state from
                        // first composition. Cancel leaves the stored time untouched.
                        val onCancel = remember { { visible.value = false } }
                        Text(
                            text = stringResource(2131951747),
                            modifier = n_2.K(Modifier.weight(1f), 8f, currentComposer)
                                .border(1.2.dp, Primary, RoundedCornerShape(8.dp))
                                .appClickable(onCancel)
                                .padding(vertical = 12.dp),
                            color = Primary,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                        val selected = thirdArg as MutableState<Pair<Int, Int>?>
                        val onConfirm = remember(timePickerState) {
                            {
                                // hour is in 24-hour form, so a pick of 9:05 PM is stored as
                                // Pair(21, 5). The result is written before the dialog is hidden.
                                selected.value = Pair(timePickerState.hour, timePickerState.minute)
                                visible.value = false
                            }
                        }
                        Text(
                            text = stringResource(2131952226),
                            modifier = n_2.K(Modifier.weight(1f), 8f, currentComposer)
                                .background(Primary)
                                .appClickable(onConfirm)
                                .padding(vertical = 12.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = textStyle(600, 16)
                        )
                    }
                }
            }
            // This is a settings panel. The primary action runs firstArg, and the secondary action
            // passes the current value held in thirdArg to secondArg.
            3 -> {
                val callback = firstArg as () -> Unit
                val onPermission = secondArg as (Any?) -> Unit
                val state = thirdArg as MutableState<Any?>
                val onPrimary = remember(callback) { { callback() } }
                // state.value is read at click time, not when the lambda is remembered, so a value
                // that changes after composition is still the one passed to onPermission.
                val onSecondary = remember(onPermission) { { onPermission(state.value) } }
                settingsPanel(
                    titleRes = 2131951954,
                    firstIconRes = 2131231140,
                    secondIconRes = 2131231150,
                    onPrimary = onPrimary,
                    onSecondary = onSecondary
                )
            }
            else -> {
                // This is the fallback for any other caseIndex. firstArg is a LazyListState,
                // secondArg is a String and thirdArg is a callback taking a String, and all three
                // are passed to ItemList in that order.
                ItemList(
                    firstArg as LazyListState,
                    secondArg as String,
                    thirdArg as (String) -> Unit
                )
            }
        }
    }
}
