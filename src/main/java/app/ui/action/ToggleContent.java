/*
 * Recomposition callback that has no kind switch. It calls Profiler.profile again with the saved
 * Holder2, toggle value, content and flags, and ignores its second argument.
 */
package app.ui.action;

import profiling.Profiler;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpersKt;

import app.ads.Holder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final Function2 $content;
    public final int $this_Toggle;
    public final Holder2 $visibleState;
    public final int $$changed;

    public ToggleContent(Holder2 holder2, int toggle, Function2 function2, int changed) {
        this.$visibleState = holder2;
        this.$this_Toggle = toggle;
        this.$content = function2;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $$changed | 1 forces bit 0 on before changedFlags converts the flags, so a saved value
        // of 0 is passed on as 1.
        Profiler.profile(this.$visibleState, this.$this_Toggle, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
