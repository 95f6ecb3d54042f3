package app.ui.language

import androidx.compose.runtime.MutableState
import com.pridatra.gpscamera.domain.model.Language

/** LanguageOptionCallback under the name the list rows use; their state holds the selected code. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun LanguageSelection(language: Language, selectedCode: MutableState<*>, mode: Int) =
    LanguageOptionCallback(language, selectedCode as MutableState<String>, mode)
