package app.ui.action;

import androidx.compose.runtime.MutableState;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a fixed value chosen by kind into the state. Because the holder is untyped, the kind must
 * match the type the state's readers expect.
 */
public final class ResetStateAction implements Function0 {
    public final MutableState $state;
    public final int kind;

    public ResetStateAction(MutableState mutableStateHolder, int kind) {
        this.kind = kind;
        this.$state = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds map as follows: 0 stores null; 1 to 3 store the current time; 4, 5 and 12 upward
        // store false; 6 and 7 store None; 8 and 9 store Auto; 10 and 11 store Custom.
        switch (this.kind) {
            case 0:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // A new Date is made on each invoke, so the stored time is when the action ran,
                // not when it was built.
                Date now = new Date();
                this.$state.setValue(now);
                return Unit.INSTANCE;
            case 2:
                Date now2 = new Date();
                this.$state.setValue(now2);
                return Unit.INSTANCE;
            case 3:
                Date now3 = new Date();
                this.$state.setValue(now3);
                return Unit.INSTANCE;
            case 4:
                Boolean valueOf = Boolean.FALSE;
                this.$state.setValue(valueOf);
                return Unit.INSTANCE;
            case 5:
                Boolean valueOf2 = Boolean.FALSE;
                this.$state.setValue(valueOf2);
                return Unit.INSTANCE;
            case 6:
                ModeSetting modeSetting = ModeSetting.None;
                this.$state.setValue(modeSetting);
                return Unit.INSTANCE;
            case 7:
                ModeSetting modeSetting2 = ModeSetting.None;
                this.$state.setValue(modeSetting2);
                return Unit.INSTANCE;
            case 8:
                ModeSetting modeSetting3 = ModeSetting.Auto;
                this.$state.setValue(modeSetting3);
                return Unit.INSTANCE;
            case 9:
                ModeSetting modeSetting4 = ModeSetting.Auto;
                this.$state.setValue(modeSetting4);
                return Unit.INSTANCE;
            case 10:
                ModeSetting modeSetting5 = ModeSetting.Custom;
                this.$state.setValue(modeSetting5);
                return Unit.INSTANCE;
            case 11:
                ModeSetting modeSetting6 = ModeSetting.Custom;
                this.$state.setValue(modeSetting6);
                return Unit.INSTANCE;
            case 12:
                Boolean valueOf3 = Boolean.FALSE;
                this.$state.setValue(valueOf3);
                return Unit.INSTANCE;
            case 13:
                Boolean valueOf4 = Boolean.FALSE;
                this.$state.setValue(valueOf4);
                return Unit.INSTANCE;
            case 14:
                Boolean valueOf5 = Boolean.FALSE;
                this.$state.setValue(valueOf5);
                return Unit.INSTANCE;
            case 15:
                Boolean valueOf6 = Boolean.FALSE;
                this.$state.setValue(valueOf6);
                return Unit.INSTANCE;
            // Any kind above 15, or below 0, also stores false.
            default:
                Boolean valueOf7 = Boolean.FALSE;
                this.$state.setValue(valueOf7);
                return Unit.INSTANCE;
        }
    }
}
