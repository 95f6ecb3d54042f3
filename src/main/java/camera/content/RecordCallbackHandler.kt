/*
 * Draws contentScope's content each time it is invoked, drawing through that captured scope rather
 * than the DrawScope passed in.
 */
package camera.content

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class RecordCallbackHandler(
    private val contentScope: ContentDrawScope,
    private val mode: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(record: DrawScope) {
        contentScope.drawContent()
    }
}
