/*
 * Zero-argument callback that hides the OptionsController it was built with and returns Unit.
 */
package app.ui.action;

import app.settings.OptionsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseSettingsAction implements Function0 {
    public final OptionsController $settings;
    public final int kind;

    public CloseSettingsAction(OptionsController settingsState, int kind) {
        this.kind = kind;
        this.$settings = settingsState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so any kind value, including negatives, only sets
        // visibility to false.
        switch (this.kind) {
            case 0:
                this.$settings.setVisible(false);
                return Unit.INSTANCE;
            default:
                this.$settings.setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
