/*
 * Suspend lambda that refreshes the shared PermissionState from a context and then asks the ad
 * manager to show an interstitial. Each invoke creates a fresh instance and runs invokeSuspend,
 * which returns Unit without suspending.
 */
package app.nav;

import android.content.Context;

import app.ads2.AdCounter;
import app.ads2.AdManager;

import com.facebook.internal.N_2;
import com.pridatra.gpscamera.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionStateRefresh extends Ra.k_2 implements Function2 {
    public final PermissionState callback;
    public final Context handler;

    public PermissionStateRefresh(PermissionState permissionState, Context context, Continuation continuation) {
        super(2, continuation);
        this.callback = permissionState;
        this.handler = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured state and context carry over to the new
        // instance.
        return new PermissionStateRefresh(this.callback, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionStateRefresh) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = Qa.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.handler;
        // Both flags are written before showInterstitial runs, location first, with the results of
        // N_2.R and N_2.Q for the captured context.
        Boolean locationGranted = N_2.R(context);
        PermissionState permissionState = this.callback;
        permissionState.locationPermission.setValue(locationGranted);
        Boolean cameraGranted = N_2.Q(context);
        permissionState.cameraPermission.setValue(cameraGranted);
        int skipCount = AdCounter.skipCount;
        App app = App.Companion.getInstance();
        AdManager.INSTANCE.showInterstitial(app);
        return Unit.INSTANCE;
    }
}
