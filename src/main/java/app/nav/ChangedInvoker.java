/*
 * Forwards a Compose recomposition call to one of nine screen composables chosen by variant. Every
 * branch passes the same M_2 controller and a flags value derived from the stored int. The first
 * argument is cast to the composer type, the second is ignored, and every branch returns Unit.
 */
package app.nav;

import W2.M_2;

import app.common.ClickableHelper;
import app.home2.HomeScreenKt;
import app.onboard.OnboardScreenKt;
import app.screen.DestinationScreenKt;
import app.startup.SplashHighNavigation;
import app.startup.SplashNavigation;
import app.ui.language.LanguageScreenKt;

import com.facebook.internal.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedInvoker implements Function2 {
    // Selects which screen composable this shared lambda forwards to.
    public final int variant;
    public final M_2 callback;
    /**
     * Flags value captured when this lambda was built; it is final and only read.
     */
    public final int invoke;

    public ChangedInvoker(M_2 controller, int invoke, int variant) {
        this.variant = variant;
        this.callback = controller;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        J0.n_2 composer = (J0.n_2) obj;
        switch (variant) {
            case 0:
                // The stored flags get their lowest bit set before J0.s_2.g0, so a stored 4
                // becomes 5 and a stored 5 stays 5. Every branch applies this same step.
                PermissionUi.showPermissionScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 1:
                SplashHighNavigation.SplashHighScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 2:
                SplashNavigation.SplashScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 3:
                ClickableHelper.Content(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 4:
                LanguageScreenKt.LanguageScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 5:
                N_2.d(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 6:
                OnboardScreenKt.OnboardRoute(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.HomeScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 7, including negatives, lands here and shows
            // DestinationScreen.
            default:
                DestinationScreenKt.DestinationScreen(this.callback, composer, J0.s_2.g0(this.invoke | 1));
                return Unit.INSTANCE;
        }
    }
}
