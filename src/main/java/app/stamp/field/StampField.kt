/*
 * Gives StampSetting a second name and marks the three fields that have an on/off switch.
 */
package app.stamp.field

import stamp.StampSetting

typealias StampField = StampSetting

/** Whether the field is shown or hidden by a switch: coordinates, altitude and map. */
val StampSetting.hasToggle: Boolean
    get() = this == StampSetting.Coordinate || this == StampSetting.Altitude || this == StampSetting.Map
