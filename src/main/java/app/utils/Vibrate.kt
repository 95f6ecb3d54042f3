/*
 * Triggers one 50 ms vibration at the default strength and does nothing on devices without a
 * Vibrator service.
 */
package app.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** A short buzz as the shutter fires (the "enableVibrate" setting gates it at the callers). */
fun vibrateDevice(context: Context) {
    val vibrator = context.getSystemService(Vibrator::class.java) ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
}
