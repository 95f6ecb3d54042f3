/*
 * Recomposition callback invoked with a Composer and an ignored second argument. It calls h_2.f
 * for kind 0, or h_2.g for any other kind, passing the same MetadataRepo, Function3 content and
 * saved flags.
 */
package app.ui.action;

import metadata.MetadataRepo;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelpersKt;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayPanelContent implements Function2 {
    public final Function3 $content;
    public final MetadataRepo $state;
    public final int $$changed;
    public final int kind;

    public OverlayPanelContent(MetadataRepo metadataRepo, Function3 function3Ext, int changed, int kind) {
        this.kind = kind;
        this.$state = metadataRepo;
        this.$content = function3Ext;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int changed = this.$$changed;
                // changed | 1 sets bit 0 of the saved flags before changedFlags converts them. For
                // example, 8 becomes 9, and a value that already has bit 0 set is unchanged.
                com.facebook.appevents.h_2.f(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int defaultChanged = this.$$changed;
                com.facebook.appevents.h_2.g(this.$state, this.$content, (Composer) obj, ComposerHelpersKt.changedFlags(defaultChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
