package app.nav;

import J0.n0_2;

/**
 * Both flags start false and stay false until PermissionStateRefresh writes the real grant state.
 */
public final class PermissionState {
    public final n0_2 locationPermission;
    public final n0_2 cameraPermission;

    public PermissionState() {
        Boolean initial = false;
        this.locationPermission = J0.s_2.Q(initial);
        this.cameraPermission = J0.s_2.Q(initial);
    }
}
