/*
 * Holds an in-app update check's state and the objects that carry it out; listeners write
 * availabilityState, and readers get availability, a read-only view of the same flow.
 */
package appupdate

import android.content.Context
import updatestate.UpdateAvailability
import xc.FlowCollector
import xc.ReadOnlyStateFlow

/**
 * The in-app update check: its state (availabilityState, read through availability), the Play
 * Store update coordinator it asks, and the update info once one is found.
 */
class UpdateManager(context: Context) {
    /**
     * Starts at NONE until a check writes a new state.
     */
    val availabilityState = FlowCollector.create(UpdateAvailability.NONE)
    val availability = ReadOnlyStateFlow(availabilityState)

    /** The same flow as availabilityState. */
    val updateState get() = availabilityState

    /**
     * Building PlayCoreEngine here queries the package manager for the Play Store service as soon
     * as UpdateManager is constructed.
     */
    val updateManager = AppUpdateCoordinator(context, PlayCoreEngine(context))

    /** The AppUpdateInfo of an available update, set before the state becomes AVAILABLE. */
    var updateInfo: Any? = null
}
