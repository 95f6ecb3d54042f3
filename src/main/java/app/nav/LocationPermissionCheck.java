package app.nav;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.internal.N_2;

import e.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.G_2;

import uc.D_2;
import uc.F_2;

public final class LocationPermissionCheck implements Function0 {
    public final PermissionState permissionState;
    public final D_2 scope;
    public final Context context;
    public final j launcher;
    public final g5.b_2 taskResultClass;
    public final G_2 callback;

    public LocationPermissionCheck(PermissionState permissionState, Ac.f_2 scope, Context context, j launcher, g5.b_2 taskResultClass, u0.d_2 callback) {
        this.permissionState = permissionState;
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.taskResultClass = taskResultClass;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // If location is already recorded as granted, StopSuspendJob is launched in scope with the
        // callback. Otherwise the activity check decides between the launcher and taskResultClass.
        if ((Boolean) this.permissionState.locationPermission.getValue()) {
            StopSuspendJob job = new StopSuspendJob(this.callback, null);
            F_2.p(this.scope, null, null, job, 3);
        } else {
            // Unwrap the context until the hosting activity is found.
            d.j activity = null;
            Context context = this.context;
            while (true) {
                if (context instanceof d.j) {
                    activity = (d.j) context;
                    break;
                }
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The launcher is used only if both coarse and fine location pass N_2.r. If either one
            // fails, taskResultClass.a() runs instead.
            if (N_2.r(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    && N_2.r(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                this.launcher.a(null);
            } else {
                this.taskResultClass.a();
            }
        }
        return Unit.INSTANCE;
    }
}
