package app.status

import savestate.SaveStatus

/** A failed save, as the save's error handler sets it. */
val SaveError get() = SaveStatus.Failed
