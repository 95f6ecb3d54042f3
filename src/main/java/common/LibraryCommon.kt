/*
 * Holds a TextStyle factory that takes a numeric weight and sp size, and a restart lambda that
 * calls MediaUi.ShowActionPrompt again with its captured arguments.
 */
package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.library.MediaUi
import compose.ComposerHelpersKt

/** A text style of the given weight and size in sp. */
object TextStyles {
    /**
     * weight uses FontWeight's 1 to 1000 scale, e.g. 500 for medium; a value outside that range
     * throws.
     */
    fun create(weight: Int, size: Int, composer: Composer): TextStyle = TextStyle(fontWeight = FontWeight(weight), fontSize = size.sp)
}

/** Restart lambda of MediaUi.ShowActionPrompt (kind 1). */
class BannerRestart(
    private val isVideo: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime calls this when the prompt's scope is invalidated; bit 1 is set in changed and
     * the flags are normalized before the call.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MediaUi.ShowActionPrompt(isVideo, onClick, composer, ComposerHelpersKt.updateChangedFlags(changed or 1))
}
