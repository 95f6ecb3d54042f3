// Kind 6 of ScreenContentLambda's merged lambda: maps-compose's MapUpdater (the map properties
// node, its appliers and setters), a library internal the compiler merged into it. Out of the
// build (group (a)); the app uses maps-compose's GoogleMap, which composes its own.
package app.ui.screens

import J0.r_2
import J0.s_2
import P1.k_2
import com.google.android.gms.maps.LocationSource
import androidx.compose.foundation.layout.PaddingValues
import app.mapcontrols.J_2
import app.mapcontrols.U_2
import app.mapcontrols.V_2
import app.mapcontrols.X_2
import v1.p0_2

/**
 * Takes the composer, the changed flags, an X_2 source and the content, all untyped. Each is cast
 * where it is first used, so a wrong type throws ClassCastException there.
 */
private fun mapUpdaterKind(p1: Any?, p2: Any?, source: Any?, holder: Any?) {
    // The subject is the constant 6, so the single branch below always runs.
    when (6) {
            6 -> {
                // Map properties node: every property is pushed to the map when it changes.
                val composer = p1 as r_2
                // Mask 0xb instead of 3, so skipping also needs bit 3 clear, on top of the low two
                // bits equalling 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    // Taken only when the masked flags equal 2 and composer.C() is true. Flags 2
                    // (binary 0010) give 2 and can skip, while 10 (binary 1010) keeps bit 3 and
                    // gives 10, so the body runs.
                    composer.Q()
                } else {
                    composer.X(-2039993954)
                    val applier = composer.a
                    val mapApplier = applier as s8.r_2
                    val map = mapApplier.d
                    // Every value pushed below is read from this source's state holders or from
                    // its a() and b() results.
                    val updater = source as X_2
                    // Cast to Boolean, so a null or non-Boolean value throws; when the flag is
                    // false, this call leaves the view's setting as it is.
                    if (updater.a.value as Boolean) {
                        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS. The map and
                        // its children stay hidden from accessibility services while this flag is
                        // true.
                        mapApplier.e.setImportantForAccessibility(4)
                    }
                    // Density and layout direction come from composition locals, so the node
                    // follows configuration changes.
                    val density = composer.k(p0_2.f) as P1.b_2
                    val layoutDirection = composer.k(p0_2.l) as k_2
                    // A new U_2 is made on every run, though only the inserting path below hands
                    // it to the composer.
                    val node = U_2(updater, map, density, layoutDirection)
                    composer.X(1886828752)
                    // Any applier of another type stops composition here instead of reaching the
                    // node calls below.
                    if (applier !is s8.r_2) {
                        s_2.J()
                        throw NullPointerException()
                    }
                    composer.R(125, null, null, 1)
                    composer.q = true
                    // While inserting, a new node is created. Otherwise the existing node is
                    // reused and only the property calls below run.
                    if (composer.O) {
                        // The node goes in wrapped by F2.e_2 with 5, so the composer holds that
                        // wrapper rather than node itself.
                        composer.l(F2.e_2(node, 5))
                    } else {
                        composer.j0()
                    }
                    // Each call pushes one property from updater to the node or map. Each value
                    // must stay with the setter it is paired with here.
                    s_2.f0(composer, density, s8.e_2.d)
                    s_2.f0(composer, layoutDirection, s8.e_2.g)
                    // A null value is pushed as null; any value that is not a String throws
                    // ClassCastException.
                    s_2.f0(composer, updater.b.value as String?, s8.e_2.h)
                    s_2.a0(composer, updater.e.value as LocationSource?, V_2(map, 16))
                    // updater.a() is called afresh for each of these nine reads, so each read
                    // takes whatever that call returns at that moment.
                    s_2.a0(composer, updater.a().a, V_2(map, 17))
                    s_2.a0(composer, updater.a().b, V_2(map, 18))
                    s_2.a0(composer, updater.a().c, V_2(map, 19))
                    s_2.a0(composer, updater.a().d, V_2(map, 20))
                    s_2.a0(composer, updater.a().e, V_2(map, 21))
                    s_2.a0(composer, updater.a().f, V_2(map, 0))
                    s_2.a0(composer, updater.a().g, V_2(map, 1))
                    s_2.a0(composer, updater.a().h, V_2(map, 2))
                    s_2.a0(composer, updater.a().i, V_2(map, 3))
                    // As with the other casts, null passes and a value of another type throws.
                    s_2.a0(composer, updater.h.value as Int?, V_2(map, 4))
                    s_2.a0(composer, updater.d.value as PaddingValues?, V_2(map, 5))
                    // Together with the values from updater.b(), the V_2 numbers here cover 0 to
                    // 21, each used exactly once, so every value is paired with its own number.
                    s_2.a0(composer, updater.b().a, V_2(map, 6))
                    s_2.a0(composer, updater.b().b, V_2(map, 7))
                    s_2.a0(composer, updater.b().c, V_2(map, 8))
                    s_2.a0(composer, updater.b().d, V_2(map, 9))
                    s_2.a0(composer, updater.b().e, V_2(map, 10))
                    s_2.a0(composer, updater.b().f, V_2(map, 11))
                    s_2.a0(composer, updater.b().g, V_2(map, 12))
                    s_2.a0(composer, updater.b().h, V_2(map, 13))
                    s_2.a0(composer, updater.b().i, V_2(map, 14))
                    s_2.a0(composer, updater.b().j, V_2(map, 15))
                    // Read once and used twice, so the node and the content below see the same
                    // color scheme value.
                    val colorScheme = updater.c
                    // A null colour scheme passes the cast as null; any other type throws.
                    s_2.f0(composer, colorScheme.value as s8.c_2?, s8.e_2.f)
                    // Closes, in reverse order, the node and the two groups opened with X above.
                    // Reordering these breaks the group structure.
                    composer.p(true)
                    composer.p(false)
                    composer.p(false)
                    // J_2.c runs with 0 only after the three p calls, and before the content is
                    // composed.
                    J_2.c(0, composer)
                    // The content from holder is composed after the map node is closed, not inside
                    // it.
                    s_2.a(
                        s8.d_2.a.a(colorScheme.value as s8.c_2?),
                        holder as Function2<*, *, *>,
                        composer,
                        8,
                    )
                }
            }
    }
}
