/*
 * Draws one full-width bold title line from a string resource, padded like the other top bars,
 * with no arrows or click handling.
 */
package app.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.appTextStyle

/** A page's title bar. */
@Composable
fun navigationArrows(titleRes: Int) {
    Text(stringResource(titleRes), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), style = appTextStyle(700, 20))
}
