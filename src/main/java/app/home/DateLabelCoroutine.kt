/*
 * Writes a two-line label, day/month/year and then the full English weekday name, into a shared
 * text value. It uses the current clock when no date is selected, and the selected date otherwise.
 */
package app.home

import J0.f0_2
import homestate.HomeHolder
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

suspend fun dateLabel(homeHolder: HomeHolder, dateText: f0_2<String>) {
    // selectedDate() is read again in the else branch, so a null seen on the second read still
    // yields an empty string instead of a crash.
    dateText.value = if (homeHolder.selectedDate() == null) {
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy\nEEEE", Locale.ENGLISH)
        try {
            now.format(formatter)
        } catch (e: Exception) {
            // If formatting fails, the raw LocalDateTime text is shown rather than leaving the
            // label unchanged.
            e.printStackTrace()
            now.toString()
        }
    } else {
        val time = homeHolder.selectedDate()
        if (time != null) {
            val format = SimpleDateFormat("dd/MM/yyyy\nEEEE", Locale.ENGLISH)
            try {
                format.format(time)
            } catch (e: Exception) {
                // A format failure, for example an argument type SimpleDateFormat cannot handle,
                // falls back to the value's own toString().
                time.toString()
            }
        } else ""
    }
}
