/*
 * Builds the stamp settings dialogs in Compose: name, location, compass, alignment, date and
 * colour. Each dialog reads and writes Compose state held by a holder the caller passes in, so
 * edits recompose at once but reach the caller only when Save runs its callback. Dismissing or
 * pressing Cancel runs a close action built from the same holder. Choice, Buttons and Positions
 * are the shared radio row, Cancel/Save pair and position list. Callbacks arrive as untyped
 * function types and are cast to the arity each dialog calls.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.stamp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.TimePicker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import app.ui.action.AnimatedTextContent
import java.util.Calendar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.Holder2
import app.settings.OptionsController
import app.ui.action.CloseDialogAction
import app.ui.action.CloseSettingsAction
import app.ui.action.CombinedStateAction
import app.ui.action.DatePickerCallback
import app.ui.action.DismissCallback
import app.ui.action.DismissSheetAction
import app.ui.action.HideAction
import app.ui.action.HideSheetAction
import app.ui.action.DateFormatOption
import app.ui.action.ModeSetting
import app.ui.action.PackageListRetryCallback
import app.ui.action.ResetStateAction
import app.ui.action.SetPositionTypeAction
import app.ui.screens.ScreenActionLambda
import app.ui.screens.ScreenCallbackLambda
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import metadata.MetadataRepo
import java.util.Date

/** A choice row: a radio button and its label. */
@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    // selectable makes a tap anywhere on the row select it; the RadioButton gets the same onClick
    // so its own tap does too.
    Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected, onClick)
        Text(label)
    }
}

/**
 * Used as the confirm slot, so Cancel sits beside Save there; Save runs only onSave, not the close
 * action.
 */
@Composable
private fun Buttons(onCancel: () -> Unit, onSave: () -> Unit) = Row {
    TextButton(onCancel) { Text(stringResource(R.string.cancel)) }
    TextButton(onSave) { Text(stringResource(R.string.save)) }
}

/** The stamp-name dialog: the name edited in the model; Save hands it to onSave. */
@Composable
fun NameDialog(model: OptionsController, onSave: Function1<*, *>) {
    // Dismissing and Cancel both run this action, which Save does not run.
    val close = CloseSettingsAction(model, 0)
    // onSave must take a String; a callback expecting another type fails only when Save is
    // pressed.
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.setting_stamp_name)) },
        text = { OutlinedTextField(model.nameState.value, { model.nameState.value = it }, singleLine = true) },
        confirmButton = { Buttons({ close() }) { (onSave as (String) -> Any?)(model.nameState.value) } },
    )
}

/** The location form: no address, the located one (Auto) or the user's (Custom); Save hands all three to onConfirm. */
@Composable
fun LocationDialog(state: MetadataRepo, onConfirm: Function3<*, *, *, *>) {
    // Dismissing and Cancel both run this close action; the text under Auto and the field under
    // Custom appear only while that mode is chosen.
    val close = CloseDialogAction(state, 0)
    // onConfirm receives mode, address and addressCustom in that order, all three whatever mode is
    // chosen.
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.setting_location)) },
        text = {
            Column {
                // Each choice hands mode to a ResetStateAction with its own kind; the selected
                // button follows whatever value mode then holds.
                Choice(stringResource(R.string.address_none), state.mode.value == ModeSetting.None) { ResetStateAction(state.mode as MutableState<Any?>, 6)() }
                Choice(stringResource(R.string.address_auto), state.mode.value == ModeSetting.Auto) { ResetStateAction(state.mode as MutableState<Any?>, 8)() }
                if (state.mode.value == ModeSetting.Auto) Text(state.address.value)
                Choice(stringResource(R.string.address_custom), state.mode.value == ModeSetting.Custom) { ResetStateAction(state.mode as MutableState<Any?>, 10)() }
                if (state.mode.value == ModeSetting.Custom) {
                    OutlinedTextField(state.addressCustom.value, { state.addressCustom.value = it })
                }
            }
        },
        confirmButton = {
            Buttons({ close() }) {
                (onConfirm as (Any?, Any?, Any?) -> Any?)(state.mode.value, state.address.value, state.addressCustom.value)
            }
        },
    )
}

/** The five stamp positions, each written into the position state. */
@Composable
private fun Positions(position: MutableState<Any?>) {
    // A choice is selected when position holds that very PositionType, so any other value selects
    // none.
    Text(stringResource(R.string.position))
    // Labels are the enum constants' names, not string resources.
    PositionType.entries.forEach {
        Choice(it.name, position.value == it) { SetPositionTypeAction(it, position, 0)() }
    }
}

/** The compass dialog: shown or not, and where; Save hands both to onSave. */
@Composable
fun CompassDialog(state: PackageListRetryCallback, onSave: Function2<*, *, *>) {
    // state.first holds whether the compass shows and state.second holds its position; Save passes
    // onSave and both states to CombinedStateAction with kind 1.
    val close = DismissSheetAction(state, 0)
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.setting_compass)) },
        text = {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.show_compass), Modifier.weight(1f))
                    // Anything but true in state.first shows the switch off, including null.
                    Switch(state.first.value == true, { state.first.value = it })
                }
                Positions(state.second)
            }
        },
        confirmButton = { Buttons({ close() }) { CombinedStateAction(onSave, state.first, state.second, 1)() } },
    )
}

/** The alignment dialog: the text alignment and the stamp's position; Save hands both to onSave. */
@Composable
fun AlignmentDialog(state: PackageListRetryCallback, onSave: Function2<*, *, *>) {
    // Here state.first holds the text Align and state.second the position, and Save hands both to
    // CombinedStateAction with kind 0.
    val close = HideSheetAction(state, 0)
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.setting_alignment)) },
        text = {
            Column {
                Align.entries.forEach { Choice(it.name, state.first.value == it) { state.first.value = it } }
                Positions(state.second)
            }
        },
        confirmButton = { Buttons({ close() }) { CombinedStateAction(onSave, state.first, state.second, 0)() } },
    )
}

/**
 * The date dialog: the date format, and the stamp's date: the current one (none set) or one the
 * user picks (AnimatedTextContent: its date and its time field); Save hands format and date to onSave.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DateDialog(state: PackageListRetryCallback, onSave: Function2<*, *, *>) {
    // state.first holds the DateFormatOption and state.second the date; Save hands both to
    // CombinedStateAction with kind 2.
    val close = DismissCallback(state, 0)
    // The cast assumes state.second holds a Date or null; any other value fails where it is used
    // as a Date.
    val date = state.second as MutableState<Date?>
    // picking shows the date picker dialog and timePicking the time picker; both survive
    // recomposition and start hidden.
    val picking = remember { mutableStateOf(false) }
    val timePicking = remember { mutableStateOf(false) }
    val picker = rememberDatePickerState()
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(R.string.setting_date)) },
        text = {
            Column {
                DateFormatOption.entries.forEach { Choice(it.pattern, state.first.value == it) { state.first.value = it } }
                Choice(stringResource(R.string.date_now), date.value == null) { ResetStateAction(state.second, 0)() }
                // Custom acts only while no date is set, so tapping it again keeps a date already
                // chosen.
                Choice(stringResource(R.string.date_custom), date.value != null) { if (date.value == null) ResetStateAction(state.second, 1)() }
                // The custom date editor animates in only while a date is set and receives the
                // picker and both flags.
                AnimatedVisibility(date.value != null) { AnimatedTextContent(picker, context, date, picking, timePicking)(this, currentComposer, 0) }
            }
        },
        confirmButton = { Buttons({ close() }) { CombinedStateAction(onSave, state.first, state.second, 2)() } },
    )
    // OK hands the picker, the date and picking to DatePickerCallback with kind 1; dismissing just
    // clears picking.
    if (picking.value) {
        DatePickerDialog(
            onDismissRequest = { picking.value = false },
            confirmButton = { TextButton({ DatePickerCallback(picker, date, picking, 1)() }) { Text(stringResource(android.R.string.ok)) } },
        ) { DatePicker(picker) }
    }
    if (timePicking.value) {
        // The time picker opens at the date's hour with minutes at 0, so a date at 14:35 opens it
        // at 14:00; date must be set or the !! throws.
        val time = rememberTimePickerState(Calendar.getInstance().apply { time = date.value!! }.get(Calendar.HOUR_OF_DAY))
        AlertDialog(
            onDismissRequest = { timePicking.value = false },
            text = { TimePicker(time) },
            confirmButton = {
                TextButton({
                    // Only the hour and minute are replaced and the day and seconds are kept, so a
                    // value at 09:15:42 with 18:30 picked becomes 18:30:42 on the same day.
                    date.value = Calendar.getInstance().apply { this.time = date.value!!; set(Calendar.HOUR_OF_DAY, time.hour); set(Calendar.MINUTE, time.minute) }.time
                    timePicking.value = false
                }) { Text(stringResource(android.R.string.ok)) }
            },
        )
    }
}

/** The colour dialog's frame: its title and content, Cancel hides it. */
@Composable
fun ColorDialog(holder: Holder2, title: Int, content: @Composable () -> Unit) {
    // Its confirm slot is empty, so confirming comes from content, such as ColorPicker's Done;
    // Cancel and dismissal both run HideAction on the holder.
    val close = HideAction(0, holder)
    AlertDialog(
        onDismissRequest = { close() },
        title = { Text(stringResource(title)) },
        text = { content() },
        confirmButton = {},
        dismissButton = { TextButton({ close() }) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The colour picker: the palette grid and the opacity; Done hands both to onSelected. */
@Composable
fun ColorPicker(holder: Holder2, onSelected: Function2<*, *, *>) {
    // Both values are copied from the holder once, so picks stay local until Done passes them on.
    val color = remember { mutableStateOf<Any?>(holder.f.value) }
    val alpha = remember { mutableFloatStateOf(holder.d.floatValue) }
    Column {
        // Six columns in a 150 dp tall grid, whose cells ScreenCallbackLambda with kind 2 lays
        // out, given color.
        LazyVerticalGrid(GridCells.Fixed(6), Modifier.height(150.dp)) { ScreenCallbackLambda(color, 2)(this) }
        Text(stringResource(R.string.opacity))
        // The Slider's default range is 0 to 1, so alpha stays a fraction.
        Slider(alpha.floatValue, { alpha.floatValue = it })
        TextButton({ ScreenActionLambda(onSelected, alpha, color, 1)() }) { Text(stringResource(R.string.done)) }
    }
}
