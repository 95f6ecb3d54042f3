package app.stampview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.stamp.StampView
import app.stamp.state.StampState
import app.template.TemplateType

/** The stamp of template stampItem, as the edit screen records it (the stamp renderer); shouldSetStyles is passed by the caller and not read. */
@Composable
fun OptionWithLabel(modifier: Modifier = Modifier, stampItem: TemplateType, customState: StampState, shouldSetStyles: Boolean = true) =
    StampView(customState, stampItem, modifier)
