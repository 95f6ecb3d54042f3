package com.pridatra.gpscamera.ui.activity.nav

import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import kotlinx.serialization.Serializable

sealed class Dest {
    @Serializable
    data object Splash : Dest()

    @Serializable
    data object SplashHigh : Dest()

    @Serializable
    data object Onboard : Dest()

    @Serializable
    data object Home : Dest()

    @Serializable
    data object ProScreen : Dest()

    @Serializable
    data object Subscription : Dest()

    @Serializable
    data class Library(val fileStyle: FileStyle) : Dest()

    @Serializable
    data object Custom : Dest()

    @Serializable
    data object Camera : Dest()

    @Serializable
    data object Template : Dest()

    /**
     * EditFile must itself be serializable; anotherApp is false unless set.
     */
    @Serializable
    data class Edit(val editFile: EditFile, val anotherApp: Boolean = false) : Dest()

    @Serializable
    data class Result(val savedFile: SavedFile) : Dest()

    @Serializable
    data object Permission : Dest()

    @Serializable
    data object LanguageSetting : Dest()

    @Serializable
    data object Language : Dest()

    @Serializable
    data class LanguageAlter(val code: String) : Dest()

}
