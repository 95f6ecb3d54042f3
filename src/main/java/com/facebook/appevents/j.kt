/*
 * Shows a progress dialog while loading is true and runs onFinished once each time loading turns
 * false after having been true.
 */
package com.facebook.appevents

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog

/** Composables merged into one class; d shows a progress dialog while loading and runs onFinished when loading ends. */
object j {
    @Composable
    fun d(loading: Boolean, onDismiss: () -> Unit, onFinished: () -> Unit) {
        // Remembered across recompositions; it tells the end of a load apart from never having
        // loaded.
        var shown by remember { mutableStateOf(false) }
        if (loading) {
            shown = true
            Dialog(onDismissRequest = onDismiss) { CircularProgressIndicator() }
        } else if (shown) {
            // Keyed on Unit, so it runs once on entering this branch; clearing shown then removes
            // the branch.
            LaunchedEffect(Unit) {
                shown = false
                onFinished()
            }
        }
    }
}
