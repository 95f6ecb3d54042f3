/*
 * Forwards a Compose recomposition call to one of four composables picked by variant. Each
 * composable takes a state object, two lambdas, the composer and a flags value. The loosely typed
 * callback, handler and onEvent fields are cast to the types the chosen branch needs, so the
 * stored values must match the variant or the casts throw ClassCastException.
 */
package app.nav;

import app.option.ItemOption;
import app.profiler.Profiler;
import app.state.ItemState;
import app.library.ScreenListSupport;
import app.ui.Screen;
import camera.content.CameraUiState;
import ui2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final Object callback;
    public final Object handler;
    public final La.f_2 onEvent;
    public final int invoke;

    public DelegatingInvoker(Object callback, Object handler, La.f_2 onEvent, int invoke, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.handler = handler;
        this.onEvent = onEvent;
        this.invoke = invoke;
    }

    /**
     * Builds the ScreenList form. The variant is fixed to 3, which the switch handles in its
     * default branch.
     */
    public DelegatingInvoker(Screen screen, Function1 onEvent, Function0 handler, int invoke) {
        this.variant = 3;
        this.callback = screen;
        this.onEvent = onEvent;
        this.handler = handler;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        J0.n_2 composer = (J0.n_2) obj;
        switch (variant) {
            case 0: {
                // Each branch sets the lowest bit of the stored flags before J0.s_2.g0; for
                // example, 6 becomes 7.
                int changed = J0.s_2.g0(this.invoke | 1);
                Function0 handler = (Function0) this.handler;
                Function0 onEvent = (Function0) this.onEvent;
                PermissionUi.requestPermissions((PermissionState) this.callback, handler, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = J0.s_2.g0(this.invoke | 1);
                ItemOption handler = (ItemOption) this.handler;
                Function1 onEvent = (Function1) this.onEvent;
                Profiler.ItemPanel((ItemState) this.callback, handler, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = J0.s_2.g0(this.invoke | 1);
                Function1 handler = (Function1) this.handler;
                Function1 onEvent = (Function1) this.onEvent;
                ComposeHelpers.CameraModeBar((CameraUiState) this.callback, handler, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            // ScreenList takes onEvent before handler, the reverse of the other branches, so
            // swapping the casts here would pass the lambdas in the wrong slots.
            default: {
                int changed = J0.s_2.g0(this.invoke | 1);
                Function1 onEvent = (Function1) this.onEvent;
                Function0 handler = (Function0) this.handler;
                ScreenListSupport.ScreenList((Screen) this.callback, onEvent, handler, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
