package callbacks

import android.content.Context
import app.home.MapActionHandler

/** A permission result handed to MapActionHandler (kind 7: the notification request's result is logged). */
fun ContextActions(context: Context, kind: Int): (Boolean) -> Unit = { MapActionHandler(context, kind)(it) }
