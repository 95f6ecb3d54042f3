/*
 * Forwards a Compose recomposition call either to PermissionRationale (variant 0) or to
 * PackageListContent (variant 1), replaying the arguments captured by whichever constructor was
 * used. Each constructor sets the variant itself, so the shared fields are filled in the layout
 * its branch expects and invoke only casts them back. The second invoke argument is ignored and
 * both branches return Unit.
 */
package app.nav;

import app.library.PackageListSupport;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker2 implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a PermissionType for variant 0 or an ImmutableList for variant 1.
     */
    public final Object handler;
    /**
     * Passed unchanged as the third, boolean argument of either composable.
     */
    public final boolean argument;
    public final Function0 onEvent;
    /**
     * This field is typed kotlin.Function so it can hold a Function0 for variant 0 or a Function1 for
     * variant 1. invoke casts it back to the type its branch needs.
     */
    public final kotlin.Function callback;
    public final int invoke;

    public DelegatingInvoker2(androidx.compose.ui.Modifier modifier, PermissionType type, boolean argument, Function0 onEvent, Function0 callback, int invoke) {
        this.variant = 0;
        this.modifier = modifier;
        this.handler = type;
        this.argument = argument;
        this.onEvent = onEvent;
        this.callback = callback;
        this.invoke = invoke;
    }

    public DelegatingInvoker2(ImmutableList collection, androidx.compose.ui.Modifier modifier, boolean argument, Function1 callback, Function0 onEvent, int invoke) {
        this.variant = 1;
        this.handler = collection;
        this.modifier = modifier;
        this.argument = argument;
        this.callback = callback;
        this.onEvent = onEvent;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The lowest bit of the stored flags is set before J0.s_2.g0, so 2 becomes 3.
                int changed = J0.s_2.g0(this.invoke | 1);
                Function0 onEvent = this.onEvent;
                Function0 callback = (Function0) this.callback;
                PermissionUi.PermissionRationale(this.modifier, (PermissionType) this.handler, this.argument, onEvent, callback, composer, changed);
                return unit;
            }
            // Any variant other than 0 reaches this branch. Only the list constructor sets such a
            // value, namely 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = J0.s_2.g0(this.invoke | 1);
                Function1 callback = (Function1) this.callback;
                Function0 onEvent = this.onEvent;
                PackageListSupport.PackageListContent((ImmutableList) this.handler, this.modifier, this.argument, callback, onEvent, composer, changed);
                return unit;
            }
        }
    }
}
