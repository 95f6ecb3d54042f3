/*
 * Shows a blocking progress dialog while isLoading is true and composes nothing otherwise; the
 * caller closes it by recomposing with isLoading false.
 */
package app.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** While isLoading, a dialog that can't be dismissed shows a progress indicator over the text resId (adSize is not used here). */
@Composable
fun conditionalAdBanner(resId: Int, adSize: Int, isLoading: Boolean) {
    // When this is false no Dialog is composed, so an open dialog is removed on the next
    // recomposition.
    if (isLoading) {
        // The empty dismiss callback ignores back presses and outside taps, so only the caller's
        // isLoading can end the dialog.
        Dialog(onDismissRequest = {}) {
            Column(
                modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
                // resId must name a string resource; stringResource looks it up in the current
                // configuration.
                Text(stringResource(resId))
            }
        }
    }
}
