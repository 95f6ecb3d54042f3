/*
 * Groups static helpers for Android and Compose. They cover permission checks through
 * ContextCompat, reverse geocoding to one address line, writing a typed value into a
 * SharedPreferences editor, and drawing icons and images from drawable resources. The entries that
 * take a Composer and flag ints run their body through bridge, which invokes a source composable
 * with that composer, so callers holding only a composer can still draw. The effect helpers key a
 * LaunchedEffect or DisposableEffect on their arguments, so the work restarts only when a key
 * changes. The object has no fields, so each call depends only on its arguments.
 */
package com.facebook.internal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import compose.bridge
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Static helpers merged into one class: O looks up the street address of a position, Q and R tell
 * whether the camera and a location permission are granted, q whether a given permission is, e runs a block with its key each time
 * the key changes, u0 puts a key-value pair into an editor with the put call of the value's type.
 */
object N_2 {
    /** material3 Icon of a drawable in compiled form; a defaulted tint (bit 2) keeps the drawable's colours. */
    @JvmStatic
    fun a(modifier: Modifier, iconRes: Int, tint: Long, composer: Composer, changed: Int, defaults: Int) = bridge(composer) {
        // When defaults has the 4 bit set, the tint counts as left at its default and
        // Color.Unspecified is passed, which Icon draws untinted. Otherwise the Long is read as a
        // packed Color value, so tint must hold Color's raw bits, not an ARGB int.
        Icon(painterResource(iconRes), null, modifier, if (defaults and 4 != 0) Color.Unspecified else Color(tint.toULong()))
    }

    /**
     * True only if CAMERA is granted at this moment; nothing is requested, so on false the caller
     * decides whether to ask.
     */
    @JvmStatic
    fun Q(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Either precision is enough, so a user who granted only approximate location still gets true;
     * the coarse check runs only if the fine one fails.
     */
    @JvmStatic
    fun R(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The same grant check as Q and R, for any permission name, with no request made.
     */
    @JvmStatic
    fun q(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Image of drawable resId (compiled form: contentScale null = Fit; changed and default masks as Compose passes them). */
    @JvmStatic
    fun b(modifier: Modifier, resId: Int, contentScale: ContentScale?, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int) =
        bridge(composer) { b(modifier, resId, contentScale ?: ContentScale.Fit, colorFilter) }

    /**
     * This is the source overload that the other b calls. The JvmName keeps its JVM signature
     * apart from the overload above, whose parameters match the composer and flag parameters
     * Compose appends to this one. With a null content description the image counts as decorative,
     * and Fit keeps the whole drawable inside the bounds.
     */
    @Composable
    @JvmName("image")
    fun b(modifier: Modifier, resId: Int, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
        Image(painterResource(resId), null, modifier, contentScale = contentScale, colorFilter = colorFilter)

    /**
     * Runs block(key) in a coroutine on entry and again whenever key or key2 changes. The running
     * block is cancelled on each change and when the caller leaves the composition. key2 only
     * triggers restarts; the block never sees it.
     */
    @Composable
    fun <T> e(key: T, key2: Any?, block: (T) -> Unit) {
        LaunchedEffect(key, key2) { block(key) }
    }

    /** An effect whose body is a callback class (its effect scope in, its dispose result out); the owner is the composition's. */
    @Composable
    fun e(key: Any?, owner: androidx.lifecycle.LifecycleOwner?, effects: app.nav.PermissionCallback) {
        // Only key restarts the effect. The callback receives the DisposableEffectScope and must
        // return its onDispose result, or the cast throws ClassCastException.
        androidx.compose.runtime.DisposableEffect(key) { effects(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** Icon(painterResource(id), tint) in compiled form. */
    @JvmStatic
    fun a(modifier: Modifier, @DrawableRes id: Int, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        bridge(composer) { Icon(painterResource(id), null, modifier, tint) }

    /**
     * Returns the first address line of the nearest match, or null when the geocoder returns null
     * or an empty list. The call blocks and may reach the network, so it belongs off the main
     * thread, and it can throw IOException when the service is unavailable.
     */
    @JvmStatic
    fun O(context: Context, latitude: Double, longitude: Double): String? {
        // The blocking overload is deprecated; keeping it lets this method return its result
        // directly.
        @Suppress("DEPRECATION")
        val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        return addresses?.firstOrNull()?.getAddressLine(0)
    }

    /**
     * Writes one pair into the editor without saving it; the caller still has to apply or commit.
     * The put call is chosen by the value's runtime type, e.g. "count" to 3 goes to putInt, while
     * "count" to 3L goes to putLong.
     */
    @JvmStatic
    fun u0(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        val (key, value) = pair
        // Any Set is written as a string set, and the cast does not check each element, so the
        // caller must supply only strings.
        @Suppress("UNCHECKED_CAST")
        when (value) {
            // A null value removes the key rather than storing null. A type not listed, such as
            // Double, throws IllegalArgumentException naming the type and the key.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported preference type ${value.javaClass.name} for $key")
        }
    }

    /** Whether a rationale is due for the permission (it was denied once): the screens then open settings instead of asking. */
    @JvmStatic
    fun r(activity: Activity?, permission: String): Boolean =
        activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** Template5's body. */
    fun l(modifier: androidx.compose.ui.Modifier, state: app.stamp.state.StampState, flag: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.stamp.stampBody(app.template.TemplateType.Template5, modifier, state, composer, changed)

    /** The camera screen's capture-result handler (CameraScreenHandler 1), run again whenever the key changes. */
    @Composable
    fun e(key: Any?, key2: Any?, handler: app.nav.CameraScreenHandler) {
        androidx.compose.runtime.DisposableEffect(key, key2) { handler(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** The effect with a DisposableEffect body (the edit screen's save result): it runs once per key, as a LaunchedEffect. */
    @Composable
    fun e(key: Any?, key2: Any?, effect: app.iap.ResumeEffectAction) {
        LaunchedEffect(key, key2) { effect(androidx.compose.runtime.DisposableEffectScope()) }
    }
}
