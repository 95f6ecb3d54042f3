/*
 * Registered as a task's cancel and failure listener, it moves the update manager's availability
 * state to an end value and passes null as the update info.
 */
package appupdate

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import updatestate.UpdateAvailability

/** Ends an update check that was canceled (state CANCELED) or failed (state FAILED). */
class UpdateCallbackListener(val update: UpdateManager) : OnCanceledListener, OnFailureListener {
    override fun onCanceled() {
        update.availabilityState.updateState(null, UpdateAvailability.CANCELED)
    }

    override fun onFailure(e: Exception) {
        update.availabilityState.updateState(null, UpdateAvailability.FAILED)
    }
}
