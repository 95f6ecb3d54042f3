/*
 * Shows one tappable text row inside a lazy column whose scroll position the caller owns through
 * state; tapping the row passes the shown text to onSelect.
 */
package app.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list of one value on its scroll state; a tap hands the value on. */
@Composable
fun ItemList(state: LazyListState, value: String, onSelect: (String) -> Unit) {
    LazyColumn(state = state) {
        item { Text(value, Modifier.clickable { onSelect(value) }) }
    }
}
