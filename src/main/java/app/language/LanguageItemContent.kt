/*
 * Draws one row of a language list as a plain function object. The list index picks the language,
 * the row shows its flag and title, and a tap reports the language code to onSelect. The selected
 * row is found by comparing codes with selectedCode, and only the title colour differs between
 * selected and other rows.
 */
package app.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pridatra.gpscamera.domain.model.Language
import compose.bridge

/** One row of the language list (minimal form for ScreenActionLambda): flag and name, the selected one highlighted; a tap selects its code. */
class LanguageItemContent(
    private val languages: List<Language>,
    private val selectedCode: String,
    private val onSelect: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = bridge(composer) {
        // The index comes from the list and must be below languages.size, or this lookup throws.
        val language = languages[index]
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelect(language.code) }.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag has a null content description, so accessibility services read only the
            // title text next to it.
            Image(painterResource(language.nationalFlag), null, Modifier.size(28.dp))
            Text(stringResource(language.title), color = if (language.code == selectedCode) Color(0xFF005CA2) else Color.Black)
        }
    }
}
