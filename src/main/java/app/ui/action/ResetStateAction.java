/*
 * Writes a fixed value into one MutableState, chosen by kind, and returns Unit. Kind 0 clears it
 * to null. Kinds 1 to 3 store the current time. Kinds 4, 5 and 12 upward store false. Kinds 6 to
 * 11 store a ModeSetting. Negative kinds also fall to the default and store false.
 */
package app.ui.action;

import androidx.compose.runtime.MutableState;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final MutableState $state;
    public final int kind;

    public ResetStateAction(MutableState mutableStateHolder, int kind) {
        this.kind = kind;
        this.$state = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // A new Date is made on every invoke, so each call stores the time of that call,
                // not the time the action was built.
                this.$state.setValue(new Date());
                return Unit.INSTANCE;
            case 2:
                this.$state.setValue(new Date());
                return Unit.INSTANCE;
            case 3:
                this.$state.setValue(new Date());
                return Unit.INSTANCE;
            case 4:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 7 select None, 8 and 9 select Auto, and 10 and 11 select Custom, in
                // pairs.
                this.$state.setValue(ModeSetting.None);
                return Unit.INSTANCE;
            case 7:
                this.$state.setValue(ModeSetting.None);
                return Unit.INSTANCE;
            case 8:
                this.$state.setValue(ModeSetting.Auto);
                return Unit.INSTANCE;
            case 9:
                this.$state.setValue(ModeSetting.Auto);
                return Unit.INSTANCE;
            case 10:
                this.$state.setValue(ModeSetting.Custom);
                return Unit.INSTANCE;
            case 11:
                this.$state.setValue(ModeSetting.Custom);
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 to 15 repeat the default, so every kind from 12 upward stores
                // Boolean.FALSE.
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
