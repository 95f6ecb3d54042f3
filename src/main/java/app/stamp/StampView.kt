/*
 * Turns StampState into a drawn stamp. stampLines converts the settings into text lines in the
 * template's order, and StampView lays those lines out in a Column using the state's colours,
 * opacity and alignment. stampBody is the composer-level entry point: it wraps StampView in a
 * restart group for each template. Every setting is read through a Compose state, so changing one
 * recomposes the stamp.
 */
package app.stamp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.stamp.state.StampState
import app.template.TemplateType
import app.ui.action.ModeSetting
import com.pridatra.gpscamera.domain.model.Align
import compose.bridge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The stamp's lines: the fields the user enabled, in the template's order. */
fun stampLines(state: StampState, template: TemplateType): List<String> {
    // The custom date takes precedence over the current time. The ENGLISH locale keeps day names
    // (EEE) and the AM/PM marker (a) in English whatever the device language is.
    val date = SimpleDateFormat(state.dateFormat.value.pattern, Locale.ENGLISH).format(state.customDate.value ?: Date())
    val address = when (state.locationMode.value) {
        ModeSetting.None -> ""
        ModeSetting.Auto -> state.address.value
        ModeSetting.Custom -> state.addressCustom.value
    }
    val coordinates = if (state.showCoordinate.value)
        // Coordinates are rounded to five decimals, so a value of 10.123456 prints as Lat
        // 10.12346. Altitude keeps one decimal, so 12.34 gives Alt 12.3 m.
        String.format(Locale.ENGLISH, "Lat %.5f, Long %.5f", state.latitudeState.h(), state.longitudeState.h()) else ""
    val altitude = if (state.showAltitude.value) String.format(Locale.ENGLISH, "Alt %.1f m", state.altitudeState.h()) else ""
    val compass = if (state.showCompass.value) "N \u2191" else ""
    val lines = when (template) {
        TemplateType.Template1 -> listOf(state.stampName.value, date, address, coordinates, altitude, compass)
        TemplateType.Template2 -> listOf(state.stampName.value, address, coordinates, altitude, date, compass)
        TemplateType.Template3 -> listOf(date, state.stampName.value, address, coordinates, altitude, compass)
        TemplateType.Template4 -> listOf(address, coordinates, altitude, date, state.stampName.value, compass)
        TemplateType.Template5 -> listOf(coordinates, altitude, address, date, state.stampName.value, compass)
    }
    // Switched-off fields, a None location and an empty name are all blank and are dropped here.
    // The title slot therefore goes to the first non-blank entry: Template1 with no name makes the
    // date the title.
    return lines.filter { it.isNotBlank() }
}

/**
 * The stamp: a plain column of its lines in the chosen font colour and opacity, over the chosen
 * background colour and opacity, aligned as chosen. The first line of a template is its title.
 */
@Composable
fun StampView(state: StampState, template: TemplateType, modifier: Modifier = Modifier) {
    val align = state.align.value
    val textColor = state.fontColor.value.copy(alpha = state.fontOpacity.floatValue)
    // The font's alpha is replaced by its opacity, but the background's alpha is multiplied by its
    // opacity. The default Transparent background stays invisible at any opacity, while an opaque
    // colour at 0.6 draws at alpha 0.6.
    val background = state.backgroundColor.value.copy(alpha = state.backgroundColor.value.alpha * state.backgroundOpacity.floatValue)
    Column(
        modifier.background(background).padding(8.dp),
        horizontalAlignment = when (align) {
            Align.Start -> Alignment.Start
            Align.Center -> Alignment.CenterHorizontally
            Align.End -> Alignment.End
        },
    ) {
        stampLines(state, template).forEachIndexed { index, line ->
            Text(
                line,
                color = textColor,
                fontSize = if (index == 0) 15.sp else 12.sp,
                fontWeight = if (index == 0) FontWeight.SemiBold else FontWeight.Normal,
                textAlign = when (align) {
                    Align.Start -> TextAlign.Start
                    Align.Center -> TextAlign.Center
                    Align.End -> TextAlign.End
                },
            )
        }
    }
}

/** A template body in compiled form (P4.d_2.k and the others): the stamp of that template. */
fun stampBody(template: TemplateType, modifier: Modifier, state: StampState, composer: Composer, changed: Int) {
    // Each template gets its own group key, the base plus its ordinal (Template3 adds 2).
    // Switching templates therefore starts a different group.
    val c = composer.startRestartGroup(0x5354 + template.ordinal)
    bridge(c) { StampView(state, template, modifier) }
    // When endRestartGroup returns a scope, recomposition re-runs stampBody with the same
    // arguments and the new composer, with the lowest bit of changed set.
    c.endRestartGroup()?.updateScope { next, _ -> stampBody(template, modifier, state, next, changed or 1) }
}
