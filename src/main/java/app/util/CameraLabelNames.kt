package app.util

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// The names the camera's mode labels (ContentLambda) reach the app's and Compose's members by.

/** The shutter's photo or video mode. */
typealias CaptureState = app.capture.CaptureState

/** A label's tap. */
fun Modifier.clickableItem(onClick: () -> Any?) = clickable { onClick() }

