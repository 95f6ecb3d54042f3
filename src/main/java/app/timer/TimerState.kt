/*
 * Self-timer choices; S0 carries zero seconds, meaning no countdown.
 */
package app.timer

/** The self-timer's delay: none, or the seconds counted down before a capture. */
enum class TimerState(val seconds: Int) {
    S0(0),
    S3(3),
    S5(5),
    S10(10),
}
