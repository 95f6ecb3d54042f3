/*
 * Zero-argument callback that hides the MetadataRepo it was built with and returns Unit.
 */
package app.ui.action;

import metadata.MetadataRepo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseDialogAction implements Function0 {
    public final MetadataRepo $state;
    public final int kind;

    public CloseDialogAction(MetadataRepo metadataRepo, int kind) {
        this.kind = kind;
        this.$state = metadataRepo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call setVisible(false), so every kind value gives the same result.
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
