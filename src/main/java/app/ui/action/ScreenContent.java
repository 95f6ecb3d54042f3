/*
 * Recomposition callback invoked with a Composer and an ignored second argument. It calls n_2.g
 * for kind 0, or n_2.h for any other kind, passing the same OptionsController, Function1 content
 * and saved flags.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpersKt;

import app.settings.OptionsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int $$changed;
    public final Function1 $content;
    public final OptionsController $settings;
    public final int kind;

    public ScreenContent(OptionsController settingsState, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.$settings = settingsState;
        this.$content = function1;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int changed = this.$$changed;
                // Bit 0 is ORed into $$changed before changedFlags converts it, so a saved value
                // of 2 is passed on as 3.
                com.facebook.appevents.n_2.g(this.$settings, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int defaultChanged = this.$$changed;
                com.facebook.appevents.n_2.h(this.$settings, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(defaultChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
