/*
 * Holds a settings dialog's visibility and its two edited values in Compose states, with defaults
 * chosen by kind.
 */
package app.ui.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType

/**
 * A two-value dialog of the stamp settings: kind 0 alignment and position, 1 compass shown and
 * position, 2 date format and custom date. The dialog edits first and second while visible.
 */
class PackageListRetryCallback(val kind: Int) {
    val visible = mutableStateOf(false)
    val first: MutableState<Any?> = mutableStateOf(
        when (kind) {
            0 -> Align.Start
            1 -> false
            else -> DateFormatOption.Format1
        }
    )
    /**
     * Kind 2 starts with no custom date; every other kind starts at TopStart.
     */
    val second: MutableState<Any?> = mutableStateOf(if (kind == 2) null else PositionType.TopStart)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    /** Shows the dialog with the two stored values. */
    fun open(first: Any?, second: Any?) {
        // Both values are set before visible, so the dialog shows the stored values from its first
        // frame.
        this.first.value = first
        this.second.value = second
        setVisible(true)
    }
}

typealias SheetController = PackageListRetryCallback
