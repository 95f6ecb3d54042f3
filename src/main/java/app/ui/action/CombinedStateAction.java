/*
 * Reads two MutableState values when invoked and passes them, in that order, to a two-argument
 * callback, then returns Unit.
 */
package app.ui.action;

import androidx.compose.runtime.MutableState;

import com.pridatra.gpscamera.domain.model.Align;
import com.pridatra.gpscamera.domain.model.PositionType;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CombinedStateAction implements Function0 {
    /**
     * Gets the first state's value as its first argument and the second state's value as its
     * second.
     */
    public final Function2 $callback;
    public final MutableState $firstState;
    public final MutableState $secondState;
    public final int kind;

    /**
     * The states are read on each invoke, not here, so the callback always gets their current
     * values rather than the values at construction.
     */
    public CombinedStateAction(Function2 function2, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.$callback = function2;
        this.$firstState = firstState;
        this.$secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The expected types depend on kind: 0 needs Align and PositionType, 1 needs Boolean and
        // PositionType, any other needs DateFormatOption and Date. A state holding another type throws
        // ClassCastException, while null passes through.
        switch (this.kind) {
            case 0:
                Align align = (Align) this.$firstState.getValue();
                PositionType positionType = (PositionType) this.$secondState.getValue();
                this.$callback.invoke(align, positionType);
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) this.$firstState.getValue();
                PositionType selectedPositionType = (PositionType) this.$secondState.getValue();
                this.$callback.invoke(bool, selectedPositionType);
                return Unit.INSTANCE;
            default:
                DateFormatOption dateFormat = (DateFormatOption) this.$firstState.getValue();
                Date date = (Date) this.$secondState.getValue();
                this.$callback.invoke(dateFormat, date);
                return Unit.INSTANCE;
        }
    }
}
