/*
 * Zero-argument callback that stores its captured PositionType into the MutableState and returns
 * Unit.
 */
package app.ui.action;

import androidx.compose.runtime.MutableState;

import com.pridatra.gpscamera.domain.model.PositionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetPositionTypeAction implements Function0 {
    public final MutableState $state;
    public final PositionType $positionType;
    public final int kind;

    public SetPositionTypeAction(PositionType positionType, MutableState mutableStateHolder, int kind) {
        this.kind = kind;
        this.$positionType = positionType;
        this.$state = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches write the same value, so kind has no effect. Invoking again rewrites the
        // same PositionType.
        switch (this.kind) {
            case 0:
                this.$state.setValue(this.$positionType);
                return Unit.INSTANCE;
            default:
                this.$state.setValue(this.$positionType);
                return Unit.INSTANCE;
        }
    }
}
