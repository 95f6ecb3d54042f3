/*
 * Defines the app's navigation destinations as a sealed hierarchy of kotlinx.serialization types,
 * so each destination and its arguments can be serialized and rebuilt. Destinations without
 * arguments are data objects that expose their generated serializer through a static
 * buildSerializer; those with arguments are data classes whose properties become the serialized
 * fields.
 */
package com.pridatra.gpscamera.ui.activity.nav

import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import kotlinx.serialization.Serializable

sealed class Dest {
    @Serializable
    data object Splash : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object SplashHigh : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Onboard : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Home : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object ProScreen : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Subscription : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    /**
     * FileStyle must itself be serializable for this class's generated serializer to build.
     */
    @Serializable
    data class Library(val fileStyle: FileStyle) : Dest()

    @Serializable
    data object Custom : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Camera : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Template : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    /**
     * anotherApp has a default, so input that omits it decodes as false.
     */
    @Serializable
    data class Edit(val editFile: EditFile, val anotherApp: Boolean = false) : Dest()

    @Serializable
    data class Result(val savedFile: SavedFile) : Dest()

    @Serializable
    data object Permission : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object LanguageSetting : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data object Language : Dest() { @JvmStatic fun buildSerializer() = serializer() }

    @Serializable
    data class LanguageAlter(val code: String) : Dest()

}
