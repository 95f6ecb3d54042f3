/*
 * Supplies a field label from dateState. Kind 0 formats the date as dd/MM/yyyy, and any other kind
 * formats the time as 24-hour HH:mm, both with the English locale and the default time zone. A
 * null date yields the choose-date or choose-time string resource, and a formatting exception
 * falls back to the date's toString.
 */
package app.ui.action

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pridatra.gpscamera.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeTextSupplier(
    private val context: Context,
    private val dateState: MutableState<Date?>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> dateState.value?.let {
                try {
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(it)
                } catch (e: Exception) {
                    it.toString()
                }
            } ?: context.getString(R.string.choose_date)

            else -> dateState.value?.let {
                try {
                    SimpleDateFormat("HH:mm", Locale.ENGLISH).format(it)
                } catch (e: Exception) {
                    it.toString()
                }
            } ?: context.getString(R.string.choose_time)
        }
    }
}
