/*
 * Runs the camera-permission action as a no-argument callback. When the cameraPermission flag of
 * the shared PermissionState is true, it just invokes the stored callback. Otherwise it walks the
 * context chain to the hosting ComponentActivity and either starts the stored
 * ActivityResultLauncher or asks the accompanist permission state for a system permission request.
 */
package app.nav;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.internal.N_2;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionCheck implements Function0 {
    public final PermissionState permissionState;
    public final Function0 callback;
    public final Context context;
    public final ActivityResultLauncher launcher;
    public final com.google.accompanist.permissions.PermissionState taskResultClass;

    public CameraPermissionCheck(PermissionState permissionState, Function0 callback, Context context, ActivityResultLauncher launcher, com.google.accompanist.permissions.PermissionState taskResultClass) {
        this.permissionState = permissionState;
        this.callback = callback;
        this.context = context;
        this.launcher = launcher;
        this.taskResultClass = taskResultClass;
    }

    @Override
    public final Object invoke() {
        // The flag is unboxed from the state's Boolean value, which PermissionState creates as
        // false.
        if ((Boolean) this.permissionState.cameraPermission.getValue()) {
            this.callback.invoke();
        } else {
            // Unwrap the context until the hosting activity is found.
            ComponentActivity activity = null;
            Context context = this.context;
            while (true) {
                if (context instanceof ComponentActivity) {
                    activity = (ComponentActivity) context;
                    break;
                }
                // A context that is neither a ComponentActivity nor a ContextWrapper ends the walk
                // with activity still null, and that null is what reaches N_2.r.
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The N_2.r result picks the path: true starts the launcher with a null input, and
            // false falls back to the accompanist request.
            if (N_2.r(activity, "android.permission.CAMERA")) {
                this.launcher.launch(null);
            } else {
                this.taskResultClass.launchPermissionRequest();
            }
        }
        return Unit.INSTANCE;
    }
}
