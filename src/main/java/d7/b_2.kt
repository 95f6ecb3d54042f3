package d7

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier helpers under their obfuscated names: O(modifier, onClick, composer) makes it clickable; v(modifier) leaves it as it is. */
object b_2 {
    fun O(modifier: Modifier, onClick: () -> Any?, composer: Composer): Modifier = modifier.clickable { onClick() }

    fun v(modifier: Modifier): Modifier = modifier
}
