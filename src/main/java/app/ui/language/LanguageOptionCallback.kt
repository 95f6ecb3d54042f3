/*
 * Row callback whose result depends on mode: 0 sets the shared selection to this language's code
 * and returns Unit; any other mode returns whether this row is selected.
 */
package app.ui.language

import androidx.compose.runtime.MutableState
import com.pridatra.gpscamera.domain.model.Language

class LanguageOptionCallback(
    private val language: Language,
    private val selectedCode: MutableState<String>,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            if (selectedCode.value != language.code) {
                selectedCode.value = language.code
            }
            Unit
        }
        else -> language.code == selectedCode.value
    }
}
