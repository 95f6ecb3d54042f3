/*
 * Keeps a shared text value holding a 24-hour HH:mm time. It writes either the selected date's
 * time once, or the current clock repeatedly until the coroutine is cancelled.
 */
package app.home

import J0.f0_2
import homestate.HomeHolder
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows the selected date's time once if there is one, otherwise refreshes the current time every 100 ms.
 */
suspend fun timeTicker(homeHolder: HomeHolder, startTime: f0_2<String>) {
    if (homeHolder.selectedDate() != null) {
        val time = homeHolder.selectedDate()
        // A null on the second read of selectedDate() writes an empty string.
        startTime.value = if (time != null) {
            val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            try {
                format.format(time)
            } catch (e: Exception) {
                time.toString()
            }
        } else ""
        // After this single write nothing updates the value, so a new selection needs a new call.
        return
    }
    // The first clock write waits 100 ms, so until then the value keeps its previous text.
    delay(100)
    // The loop never ends by itself; it stops only when the coroutine is cancelled during delay.
    // It rewrites the value every 100 ms even when the minute has not changed.
    while (true) {
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
        startTime.value = try {
            now.format(formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            now.toString()
        }
        delay(100)
    }
}
