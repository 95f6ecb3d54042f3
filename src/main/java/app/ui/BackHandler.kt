/*
 * A composable that ties an OnBackPressedCallback to the lifetime of its composition.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/** Adds the callback to the activity's back dispatcher while this is composed. */
@Composable
fun BackHandler(callback: OnBackPressedCallback) {
    // Without a dispatcher owner, nothing is registered.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher ?: return
    // The effect is keyed on both values, so a new dispatcher or callback removes the old
    // registration before adding the new one.
    DisposableEffect(dispatcher, callback) {
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
