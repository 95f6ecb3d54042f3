package app.ui.action

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * kind 0 seeds the picker with the current date and sets loadingState true. Other kinds merge the
 * pick into dateState and set it false.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerCallback(
    private val dateStore: DatePickerState,
    private val dateState: MutableState<Date?>,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The picker reads its millis in UTC: the local wall-clock time is handed as UTC, so
                // it shows the local day.
                dateStore.selectedDateMillis = dateState.value?.time?.let { it + TimeZone.getDefault().getOffset(it) }
                loadingState.value = true
            }

            else -> {
                val selectedMillis = dateStore.selectedDateMillis
                val date = dateState.value
                // If either value is null, the date is left as is, but loadingState is still
                // reset.
                if (date != null && selectedMillis != null) {
                    // Keeps the time of day and takes year, month and day from the picker.
                    val baseCal = Calendar.getInstance().apply { time = date }
                    // The picked millis are midnight UTC of the picked day, so they are read in UTC.
                    val pickedCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selectedMillis }
                    // set(year, month, day) leaves hour, minute, second and millisecond of baseCal
                    // unchanged.
                    baseCal.set(
                        pickedCal.get(Calendar.YEAR),
                        pickedCal.get(Calendar.MONTH),
                        pickedCal.get(Calendar.DAY_OF_MONTH)
                    )
                    dateState.value = baseCal.time
                }
                loadingState.value = false
            }
        }
    }
}
