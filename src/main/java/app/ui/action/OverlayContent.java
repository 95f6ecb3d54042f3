/*
 * Composable content that shows an InfoDialog for $message. The dismiss action it passes is a
 * remembered HideAction that hides the Holder2. The second argument carries the changed flags that
 * decide whether rendering can be skipped.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;

import app.ads.Holder2;

import ui2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContent implements Function2 {
    public final Holder2 $locationPickerState;
    public final int $message;

    public OverlayContent(int message, Holder2 holder2) {
        this.$message = message;
        this.$locationPickerState = holder2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Skips only when the low two flag bits are 2 and the composer reports skipping. For
        // example, flags 2 skip, while flags 0 or 3 always render.
        if ((((Number) obj2).intValue() & 3) == 2) {
            composer = (Composer) obj;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        composer = (Composer) obj;
        composer.startReplaceableGroup(-202943254);
        Holder2 holder2 = this.$locationPickerState;
        boolean changed = composer.changed(holder2);
        // Reuses the remembered dismiss action unless the state object changed
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // Kind 1 also calls setVisible(false), so dismissing the dialog hides the holder.
            rememberedValue = new HideAction(1, holder2);
            composer.updateRememberedValue(rememberedValue);
        }
        // Closes the group opened above. The dialog call comes after it, outside the group.
        composer.endReplaceableGroup();
        ComposeHelpers.InfoDialog(this.$message, (Function0) rememberedValue, composer, 0);
        return Unit.INSTANCE;
    }
}
