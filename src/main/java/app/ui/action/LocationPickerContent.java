/*
 * Plays two roles, picked by kind. Kind 1 is composable content that builds a kind-0 instance from
 * the same callback and state, remembers it, and hands it to Profiler.profileBox. Kind 0 is the
 * selection handler: it forwards a float and a boxed color to the callback, then hides the picker
 * state.
 */
package app.ui.action;

import profiling.Profiler;

import androidx.compose.runtime.Composer;

import app.ads.Holder2;

import graphics.GradientStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationPickerContent implements Function2 {
    public final Holder2 $locationPickerState;
    public final Function2 $onLocationSelected;
    public final int kind;

    /**
     * Argument order picks the role: (Holder2, Function2) gives kind 1, the content.
     */
    public LocationPickerContent(Holder2 holder2, Function2 function2) {
        this.kind = 1;
        this.$locationPickerState = holder2;
        this.$onLocationSelected = function2;
    }

    /**
     * (Function2, Holder2) gives kind 0, the selection handler that the content remembers.
     */
    public LocationPickerContent(Function2 function2, Holder2 holder2) {
        this.kind = 0;
        this.$onLocationSelected = function2;
        this.$locationPickerState = holder2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                // obj must be a Number and obj2 a value packedColor can unpack. The color is
                // reboxed before it is forwarded.
                float floatValue = ((Number) obj).floatValue();
                long packedColor = GradientStop.packedColor(obj2);
                Float valueOf = floatValue;
                Object gradientStop = GradientStop.box(packedColor);
                this.$onLocationSelected.invoke(valueOf, gradientStop);
                // Runs after the callback, so the callback still sees the picker as visible.
                this.$locationPickerState.setVisible(false);
                return Unit.INSTANCE;
            default:
                // Skipping is allowed only when the low two flag bits equal 2. For example, 6 & 3
                // = 2, so rendering may be skipped, while 3 & 3 = 3 always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    composer = (Composer) obj;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer = (Composer) obj;
                composer.startReplaceableGroup(-202938156);
                Function2 function2 = this.$onLocationSelected;
                // Bitwise | rather than || makes both changed calls run every time, so the
                // composer records each input on every pass.
                boolean changed = composer.changed(function2) | composer.changed(this.$locationPickerState);
                // Reuses the remembered selection handler unless one of its inputs changed
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    Function2 onLocationSelected = this.$onLocationSelected;
                    Holder2 holder2 = this.$locationPickerState;
                    rememberedValue = new LocationPickerContent(onLocationSelected, holder2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Must stay paired with startReplaceableGroup on this path. The early-return path
                // above never opens the group.
                composer.endReplaceableGroup();
                Profiler.profileBox(this.$locationPickerState, (Function2) rememberedValue, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
