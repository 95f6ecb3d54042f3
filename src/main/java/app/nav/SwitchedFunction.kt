/*
 * Packs seventeen branches of one-argument callbacks into a single class chosen by kind, and each
 * branch casts p1 to the type its caller supplies. They cover semantics setup, serializer lookup,
 * map and camera values, navigation pop-up options, remote config settings, logging, and releasing
 * a map view. Several kinds ignore p1 and return Unit.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.nav

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.reflect.KClass
import Z0.b
import androidx.lifecycle.Lifecycle
import app.draw.DrawAction
import com.facebook.appevents.n_2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pridatra.gpscamera.ui.activity.nav.ext.applyPopUpTo
import ui2.A0_2

/**
 * Several single-argument callbacks in one class, selected by [kind].
 */
class SwitchedFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 15, including negatives, falls to the map view release, so an
        // unexpected kind needs a MapView argument.
        when (kind) {
            0 -> {
                // Kinds 0 and 11 are identical: they turn test tags into resource ids on the
                // receiver and return Unit.
                return Unit                    .apply { (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true }
            }
            1 -> {
                // A result from n_2.O wins. Otherwise an interface gets a PolymorphicSerializer
                // and any other class gets null, so a class that is not an interface and has no
                // result yields null.
                return n_2.O(p1 as KClass<*>)
                    ?: if ((p1 as KClass<*>).java.isInterface) PolymorphicSerializer(p1 as KClass<*>) else null
            }
            2 -> {
                // This is the same lookup as kind 1. A non-null result is made nullable, and null
                // stays null.
                return (n_2.O(p1 as KClass<*>) ?: if ((p1 as KClass<*>).java.isInterface) PolymorphicSerializer(p1 as KClass<*>) else null)
                    ?.let { @Suppress("UNCHECKED_CAST") (it as KSerializer<Any>).nullable }
            }
            3 -> {
                // Only the cast runs: an argument that is not a LatLng throws, and anything else
                // returns Unit.
                return Unit                    .apply { p1 as LatLng }
            }
            4 -> {
                return (p1 as Z0.c_2).b(DrawAction(5))
            }
            5 -> {
                return Unit
            }
            6 -> {
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                // tween(0) gives both transitions a duration of zero milliseconds, and p1 is not
                // read.
                return A0_2.v0(fadeIn(tween(0)), fadeOut(tween(0)))
            }
            9 -> {
                return (p1 as PopUpToBuilder).applyPopUpTo()
            }
            10 -> {
                return Unit                    .apply {
                    (p1 as FirebaseRemoteConfigSettings.Builder).a(3600L)
                    // The cast on the line above smart-casts p1, so a is set on the same Builder.
                    p1.a = 5L
                }
            }
            11 -> {
                return Unit                    .apply { (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true }
            }
            12 -> {
                return Unit
            }
            13 -> {
                return Unit                    .apply {
                    ed.b_2.a.i("CameraContent")
                    // Logs the argument's string form, and a null argument prints as null.
                    ed.b_2.a.a("CameraContent: qualitiesAvailable: $p1")
                }
            }
            14 -> {
                return s8.c_2(p1 as CameraPosition)
            }
            15 -> {
                return Unit
            }
            else -> {
                // Releases the map view: drop its callbacks and destroy its lifecycle once started.
                val mapView = p1 as MapView
                // maps-compose keeps the callbacks and the lifecycle observer in its private MapTagData
                // tag, out of reach; through public API the view's own lifecycle is destroyed.
                mapView.onDestroy()
                mapView.tag = null
                return Unit
            }
        }
    }
}
