package app.nav;

import android.content.Context;

import app.ads2.AdCounter;
import app.common.ClickableHelper;

import com.facebook.internal.N_2;
import com.pridatra.gpscamera.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uc.D_2;

/**
 * Coroutine body that re-reads both grants from the context, writes them into PermissionState,
 * then calls AdCounter.showInterstitial with the current ad setting.
 */
public final class PermissionStateRefresh extends Ra.k_2 implements Function2 {
    public final PermissionState callback;
    public final Context handler;

    public PermissionStateRefresh(PermissionState permissionState, Context context, Pa.a_2 continuation) {
        super(2, continuation);
        this.callback = permissionState;
        this.handler = context;
    }

    @Override
    public final Pa.a_2 create(Object obj, Pa.a_2 continuation) {
        return new PermissionStateRefresh(this.callback, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionStateRefresh) create((D_2) obj, (Pa.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSuspended = Qa.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.handler;
        Boolean locationGranted = N_2.R(context);
        PermissionState permissionState = this.callback;
        // Both flags are written before the ad call, so observers of PermissionState see the new
        // values before showInterstitial runs.
        permissionState.locationPermission.setValue(locationGranted);
        Boolean cameraGranted = N_2.Q(context);
        permissionState.cameraPermission.setValue(cameraGranted);
        int skipCount = AdCounter.skipCount;
        App app = App.instance;
        AdCounter.showInterstitial(ClickableHelper.getAdSetting());
        return Unit.INSTANCE;
    }
}
