package v1

import androidx.compose.ui.platform.NoInspectorInfo

object o_2 {
    val h = NoInspectorInfo
}
