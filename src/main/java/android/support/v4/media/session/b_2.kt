/*
 * Builds the language choice screen in Compose: a header with a title and Next, a lazy list of
 * languages filling the middle, and a native ad at the bottom. The selection stays with the
 * caller. PickState presents the current code and onPick as a MutableState, so ListItemContent
 * reads and writes it like ordinary state. Every write goes to onPick, and the mark moves only
 * when the caller passes a new selected.
 */
package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.nativead.NativeAdLoader
import app.modifier.appClickable
import app.theme.Primary
import app.theme.textStyle
import app.ui.action.ListItemContent
import app.utils.nativeAd
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.Language

/** Static helpers merged into one class; b is the language choice screen. */
object b_2 {
    /**
     * The language choice screen: a title bar with Next (onNext), the languages as rows with the
     * selected one marked (a pick goes to onPick), and the native ad below.
     */
    @Composable
    fun b(languages: List<Language>, ad: NativeAdLoader, selected: String, onNext: () -> Any?, onPick: (String) -> Unit) {
        // The rows' selection: reads the code the caller holds, hands a pick to onPick.
        val selection = remember(selected, onPick) { PickState(selected, onPick) }
        // The column stacks header, list and ad in that order.
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the row's leftover width, pushing Next to the end.
                Text(stringResource(R.string.title_language), Modifier.weight(1f), style = textStyle(700, 20))
                // Clickable comes before background and padding, so the tap area and the primary
                // fill both cover the padded text.
                Text(
                    stringResource(R.string.action_next),
                    Modifier.appClickable { onNext() }.background(Primary).padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    style = textStyle(600, 16),
                )
            }
            // The weight gives the list all height left after the header and ad, so a long list
            // scrolls inside instead of pushing the ad off screen.
            LanguageRows(languages, selection, PaddingValues(0.dp), Modifier.weight(1f))
            // Placed last, the ad sits below the list.
            nativeAd(Modifier.fillMaxWidth(), ad, 0, 0, true)
        }
    }

    /** The languages, one ListItemContent row each. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LanguageRows(languages: List<Language>, selection: MutableState<String>, padding: PaddingValues, modifier: Modifier = Modifier) {
        // Keyed on languages and selection, so a new list or a new PickState rebuilds the row
        // content.
        val row = remember(languages, selection) { ListItemContent(languages, selection, 1) }
        // Only the top and bottom of padding are used, with start and end fixed at 16 dp. For
        // example, a 24 dp top puts 24 dp above the first row, and rows sit 8 dp apart.
        LazyColumn(
            modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // row receives each index from 0 until languages.size, so an empty list shows no rows.
            items(languages.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
        }
    }

    /** A selection whose value is the caller's and whose writes go to onPick. */
    private class PickState(private val selected: String, private val onPick: (String) -> Unit) : MutableState<String> {
        /**
         * get returns the code captured at construction, and set only calls onPick. With selected
         * "en", picking "fr" calls onPick("fr") while value stays "en" until the caller recomposes
         * with "fr" and remember builds a new PickState.
         */
        override var value: String
            get() = selected
            set(code) = onPick(code)

        override fun component1(): String = value

        /**
         * Destructured writes go to the caller too, since the setter half is onPick itself.
         */
        override fun component2(): (String) -> Unit = onPick
    }
}
