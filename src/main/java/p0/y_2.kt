package p0

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A one-argument layout modifier under its obfuscated name: navigationBarsPadding(). */
object y_2 {
    fun a(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
