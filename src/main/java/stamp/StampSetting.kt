/*
 * values() follows declaration order, so moving an entry changes where its row appears on the
 * template screen.
 */
package stamp

/** The stamp settings the template screen lists, in their listed order. */
enum class StampSetting {
    StampName,
    DateFormat,
    Location,
    Compass,
    Coordinate,
    Altitude,
    Map,
    FontColor,
    Background,
    Alignment,
}
