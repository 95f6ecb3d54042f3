/*
 * Recomposition callback invoked with a Composer and an ignored second argument. It calls
 * ComposeHelpers.ShowStateDialog for kind 0, or AlignmentAndPositionPicker for any other kind,
 * with the same state, content and saved flags.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpersKt;

import ui2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final PackageListRetryCallback $state;
    public final int kind;

    public SheetContent(PackageListRetryCallback packageListRetryCallback, Function2 function2, int changed, int kind) {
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
                // changed | 1 sets bit 0 before changedFlags converts the flags. For example, 4
                // becomes 5 and 5 stays 5.
                ComposeHelpers.ShowStateDialog(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int defaultChanged = this.$$changed;
                ComposeHelpers.AlignmentAndPositionPicker(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(defaultChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
