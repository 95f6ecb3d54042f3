package com.facebook.appevents

import android.content.Context
import android.content.res.Configuration
import app.prefs.AppInstance
import java.util.Locale

/** Static helpers merged into one class; V applies the stored app language to a context. */
object h_2 {
    @JvmStatic
    fun V(context: Context) {
        val code = AppInstance.INSTANT.prefs.getString("key_current_language", "") ?: ""
        if (code.isEmpty()) return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
