/*
 * update builds the four shortcuts through shortcut and publishes them in one call, so they always
 * appear together.
 */
package app.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.ui.activity.MainActivity

/**
 * The app's dynamic shortcuts. Each opens MainActivity with a KEY_OPEN_TYPE extra, which the
 * splash stores as openType and the home screen turns into a route: 1 Template, 2 Custom,
 * 3 Camera, 4 Library.
 */
class AppShortcutsManager(private val context: Context) {

    /** Publishes the shortcuts, replacing any published before. */
    fun update() {
        val shortcuts = listOf(
            shortcut("template", R.string.shortcut_template, 1),
            shortcut("custom", R.string.shortcut_custom, 2),
            shortcut("camera", R.string.shortcut_camera, 3),
            shortcut("library", R.string.shortcut_library, 4),
        )
        // setDynamicShortcuts replaces the whole dynamic set, so repeated updates leave exactly
        // these four.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }

    private fun shortcut(id: String, label: Int, openType: Int): ShortcutInfoCompat {
        // The intent needs an action for the launcher to accept it as a shortcut intent.
        val intent = Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("KEY_OPEN_TYPE", openType)
        // The label is resolved now in the context's current locale and stored as text; the id
        // keeps each shortcut distinct.
        return ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(context.getString(label))
            .setIntent(intent)
            .build()
    }
}
