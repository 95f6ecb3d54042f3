// Kinds 1, 2 and 3 of UiCallback's merged lambda: library code the compiler inlined into it, out of
// the build (group (a)). 1 and 2 are kotlinx-serialization's enum and object descriptors
// (EnumSerializer / ObjectSerializer internals); 3 is androidx.core's WindowInsetsControllerCompat
// (status-bar colour and light-bar flag, its Impl20/Impl30 internals). No file of the first commit
// builds these kinds; the app reaches these libraries through their public APIs.
package app.nav

import B.q0_2
import B.s0_2
import D.l0_2
import G0.C_2
import Jc.a0_2
import Jc.f0_2
import android.os.Build
import android.util.Rational
import android.util.Size
import android.view.View
import android.view.Window
import app.serialization.ElementsBuilder
import c1.K_2
import r2.B0_2
import ui2.A0_2
import J0.b1_2

/**
 * Chooses a case by caseIndex; first and second must have the types that case casts them to, or
 * the cast throws.
 */
private fun uiCallbackLibraryKinds(caseIndex: Int, first: Any?, second: Any?): Any? {
    var spec: s0_2? = null
    when (caseIndex) {
            1 -> {
                val serializer = first as Jc.A_2
                val serialName = second as String
                val values = serializer.a
                // The descriptor is sized to the values array, and element names are added in that
                // array's order.
                val descriptor: f0_2 = Jc.z(serialName, values.size)
                // Adds one element per value, so three values give a three-element descriptor.
                for (value in values) {
                    descriptor.b(value.name, false)
                }
                return descriptor
            }
            2 -> {
                // The argument order is reversed from case 1: first is the serial name and second
                // the serializer.
                val serialName = first as String
                val objectSerializer = second as a0_2
                return A0_2.Z(serialName, Hc.m_2.i, arrayOf<Hc.g_2>(), ElementsBuilder(objectSerializer, 4))
            }
            3 -> {
                val view = first as View
                val context = view.context
                // The view's context must itself be an Activity; a context that only wraps one
                // fails this cast.
                val window: Window = (context as Activity).window
                window.statusBarColor = K_2.E((second as C_2).a)
                // The compat object built from the view is passed to whichever controller wrapper
                // is built below.
                val windowCompat = r2.y_2(view)
                val controller: m4.a_2
                // API 30 and above wrap window.insetsController; older versions use the other
                // wrapper. Both paths receive P0(false).
                if (Build.VERSION.SDK_INT >= 30) {
                    val controller30 = B0_2(window.insetsController, windowCompat)
                    controller = controller30
                    // e is set only on the API 30 wrapper, after it is constructed.
                    controller30.e = window
                } else {
                    controller = r2.A0_2(window, windowCompat)
                }
                controller.P0(false)
                // Returns Unit rather than null, so a caller can tell that case 3 ran rather than
                // an unmatched index.
                return Unit
            }
    }
    // Reached only by indexes other than 1, 2 and 3.
    return null
}
