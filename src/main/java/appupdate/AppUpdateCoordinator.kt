package appupdate

import android.content.Context

/** Asks the Play Store about updates of the app of context, through engine. */
class AppUpdateCoordinator(val context: Context, val engine: PlayCoreEngine)
