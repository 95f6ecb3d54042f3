/*
 * Carries a SavedFile between destinations: in the route string it travels as URL-encoded JSON,
 * and inside the argument Bundle as a Parcelable.
 */
package com.pridatra.gpscamera.ui.activity.nav

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.pridatra.gpscamera.domain.model.file.SavedFile
import kotlinx.serialization.json.Json

/** SavedFile as a navigation argument of Dest.Result: its JSON in the route, its Parcelable in the bundle. */
object SavedFileNavType : NavType<SavedFile>(isNullableAllowed = false) {
    /**
     * The typed getParcelable overload needs a newer API level, so the untyped one is kept.
     */
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): SavedFile? = bundle.getParcelable(key)

    override fun put(bundle: Bundle, key: String, value: SavedFile) = bundle.putParcelable(key, value)

    override fun parseValue(value: String): SavedFile = Json.decodeFromString(SavedFile.serializer(), value)

    /**
     * Uri.encode escapes the JSON's quotes, braces and slashes so they can't break how the route
     * is parsed.
     */
    override fun serializeAsValue(value: SavedFile): String = Uri.encode(Json.encodeToString(SavedFile.serializer(), value))
}
