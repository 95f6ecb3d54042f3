/*
 * Holds two Compose MutableState Boolean flags, location and camera, each created from false,
 * which the permission callbacks read.
 */
package app.nav;

import androidx.compose.runtime.MutableState;

public final class PermissionState {
    public final MutableState locationPermission;
    public final MutableState cameraPermission;

    public PermissionState() {
        Boolean initial = false;
        this.locationPermission = J0.s_2.Q(initial);
        this.cameraPermission = J0.s_2.Q(initial);
    }
}
