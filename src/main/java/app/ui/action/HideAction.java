/*
 * Zero-argument callback that hides its Holder2 and returns Unit.
 */
package app.ui.action;

import app.ads.Holder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAction implements Function0 {
    public final Holder2 $holder;
    public final int kind;

    /**
     * Kind comes first here, unlike most sibling actions. OverlayContent builds this with kind 1.
     */
    public HideAction(int kind, Holder2 holder2) {
        this.kind = kind;
        this.$holder = holder2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$holder.setVisible(false);
                return Unit.INSTANCE;
            default:
                this.$holder.setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
