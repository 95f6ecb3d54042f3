/*
 * Recomposition callback invoked with a Composer and an ignored second argument. It calls
 * AppContainer.colorPicker again for kind 0, or colorPickerOverlay for any other kind, with the
 * same state, content and saved flags.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpersKt;

import container.AppContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorPickerContent implements Function2 {
    public final Function2 $content;
    public final PackageListRetryCallback $state;
    public final int $$changed;
    public final int kind;

    public ColorPickerContent(PackageListRetryCallback packageListRetryCallback, Function2 function2, int changed, int kind) {
        this.kind = kind;
        this.$state = packageListRetryCallback;
        this.$content = function2;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int changed = this.$$changed;
                // Bit 0 is ORed into the saved changed flags before changedFlags converts them, so
                // a $$changed of 4 is passed on as 5.
                AppContainer.colorPicker(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int defaultChanged = this.$$changed;
                AppContainer.colorPickerOverlay(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(defaultChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
