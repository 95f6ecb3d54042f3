/*
 * Runs the location-permission action as a no-argument callback. When the locationPermission flag
 * of the shared PermissionState is true, it hands a new StopSuspendJob built on the pager state to
 * F_2.p with the stored scope. Otherwise it walks the context chain to the hosting
 * ComponentActivity and chooses between the ActivityResultLauncher and the accompanist
 * multiple-permission request.
 */
package app.nav;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.internal.N_2;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.pager.PagerState;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import uc.F_2;

public final class LocationPermissionCheck implements Function0 {
    public final PermissionState permissionState;
    public final CoroutineScope scope;
    public final Context context;
    public final ActivityResultLauncher launcher;
    public final MultiplePermissionsState taskResultClass;
    /**
     * Pager state handed to StopSuspendJob; only the granted branch uses it.
     */
    public final PagerState callback;

    public LocationPermissionCheck(PermissionState permissionState, CoroutineScope scope, Context context, ActivityResultLauncher launcher, MultiplePermissionsState taskResultClass, PagerState callback) {
        this.permissionState = permissionState;
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.taskResultClass = taskResultClass;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if ((Boolean) this.permissionState.locationPermission.getValue()) {
            StopSuspendJob job = new StopSuspendJob(this.callback, null);
            F_2.p(this.scope, null, null, job, 3);
        } else {
            // Unwrap the context until the hosting activity is found.
            ComponentActivity activity = null;
            Context context = this.context;
            while (true) {
                if (context instanceof ComponentActivity) {
                    activity = (ComponentActivity) context;
                    break;
                }
                // A context that is neither a ComponentActivity nor a ContextWrapper stops the
                // walk with activity left null.
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Both N_2.r checks must be true to start the launcher. Because of &&, a false result
            // for the coarse permission skips the fine check and goes straight to
            // launchMultiplePermissionRequest.
            if (N_2.r(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    && N_2.r(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                this.launcher.launch(null);
            } else {
                this.taskResultClass.launchMultiplePermissionRequest();
            }
        }
        return Unit.INSTANCE;
    }
}
