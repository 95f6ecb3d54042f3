package app.stamp.field

/** The stamp's fields under the name the toggle checks use. */
typealias StampField = stamp.StampSetting

/** Whether the field has an on/off toggle: coordinate, altitude and map. */
val StampField.hasToggle: Boolean get() = this == StampField.Coordinate || this == StampField.Altitude || this == StampField.Map
