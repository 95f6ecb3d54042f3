/*
 * Re-queries permission status from the system when a chosen lifecycle event arrives, for one
 * PermissionState when caseIndex is 0 or a List of them otherwise.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class PermissionLifecycleObserver(
    private val targetEvent: Lifecycle.Event,
    private val subject: Any,
    private val caseIndex: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // caseIndex fixes how subject is cast, so passing the wrong shape throws
        // ClassCastException. Granted entries are skipped, and only non-granted ones are
        // re-checked.
        when (caseIndex) {
            0 -> {
                if (event == targetEvent && (subject as PermissionState).getStatus() != PermissionGranted) {
                    subject.refreshStatus()
                }
            }
            else -> {
                if (event == targetEvent) {
                    for (ps in subject as List<PermissionState>) {
                        if (ps.getStatus() != PermissionGranted) ps.refreshStatus()
                    }
                }
            }
        }
    }
}
