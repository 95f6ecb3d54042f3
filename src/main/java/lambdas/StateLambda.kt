/*
 * Reads one visibility flag from the stamp state for the given field. first must be a StampSetting
 * and, for toggled fields, second must be a StampState, or a cast throws.
 */
package lambdas

import app.stamp.field.hasToggle
import app.stamp.state.StampState
import stamp.StampSetting

/**
 * UiCallback's stamp-field case (9), for the custom screen's rows until UiCallback itself is in the
 * build: whether a shown/hidden field shows. Coordinate and altitude have their own flags, the
 * other toggled field (map) showOthers; fields without a switch give false.
 */
class StateLambda(val caseIndex: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val field = first as StampSetting
        // Returns before second is cast, so fields without a switch never read the state.
        if (!field.hasToggle) return false
        val settings = second as StampState
        return when (field) {
            StampSetting.Coordinate -> settings.showCoordinate.value
            StampSetting.Altitude -> settings.showAltitude.value
            else -> settings.showOthers.value
        }
    }
}
