/*
 * Zero-argument callback that sets its PackageListRetryCallback's visibility to false and returns
 * Unit.
 */
package app.ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final PackageListRetryCallback $state;
    public final int kind;

    public DismissSheetAction(PackageListRetryCallback packageListRetryCallback, int kind) {
        this.kind = kind;
        this.$state = packageListRetryCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so any kind value hides the state the same way.
        switch (this.kind) {
            case 0:
                this.$state.setVisible(false);
                return Unit.INSTANCE;
            default:
                this.$state.setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
