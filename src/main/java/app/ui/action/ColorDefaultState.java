/*
 * Callback bound to one ColorDefault and one MutableState. Kind 0 writes the default's packed
 * color into the state as a boxed GradientStop and returns Unit. Any other kind changes nothing
 * and returns a Boolean telling whether the state already holds that color.
 */
package app.ui.action;

import androidx.compose.runtime.MutableState;

import com.pridatra.gpscamera.domain.model.ColorDefault;

import graphics.GradientStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorDefaultState implements Function0 {
    public final ColorDefault $colorDefault;
    public final MutableState $state;
    public final int kind;

    public ColorDefaultState(ColorDefault colorDefault, MutableState mutableStateHolder, int kind) {
        this.kind = kind;
        this.$colorDefault = colorDefault;
        this.$state = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long color_0d7_KjU = this.$colorDefault.getColor_0d7_KjU();
                Object gradientStop = GradientStop.box(color_0d7_KjU);
                this.$state.setValue(gradientStop);
                return Unit.INSTANCE;
            default:
                // Unpacks the state's current value to a long with packedColor and compares it
                // with the default's color through colorsEqual.
                return Boolean.valueOf(GradientStop.colorsEqual(this.$colorDefault.getColor_0d7_KjU(), GradientStop.packedColor(this.$state.getValue())));
        }
    }
}
