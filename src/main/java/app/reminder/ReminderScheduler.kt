package app.reminder

import android.content.Context

/** The reminder notifications' scheduler, injected into ReminderReceiver. */
class ReminderScheduler(val context: Context)
