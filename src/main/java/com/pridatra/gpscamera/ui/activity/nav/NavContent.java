/*
 * Packs the arguments of one of two composable calls into a Compose lambda object so the call can
 * be replayed later with a Composer and change flags. Which constructor ran fixes kind, and invoke
 * switches on it to pick the call.
 */
package com.pridatra.gpscamera.ui.activity.nav;

import androidx.compose.runtime.Composer;
import compose.ComposerHelpersKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.ComposeHelpers;

public final class NavContent implements Function2 {

    /**
     * 0 for the Modifier constructor, which calls invokeMainNavigation; 1 for the Function0
     * constructor, which calls InfoDialog.
     */
    public final int kind;
    public final int value;
    public final Object content;
    public final int modifier;

    public NavContent(int i, Function0 function0, int i2) {
        this.kind = 1;
        this.value = i;
        this.content = function0;
        this.modifier = i2;
    }

    public NavContent(Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.content = modifier;
        this.value = i;
        this.modifier = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composeBase = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The incoming Integer is passed on as the changed flags of the navigation call.
                return MainNavigationKt.invokeMainNavigation((Modifier) this.content, this.value, this.modifier, composeBase, num.intValue());
            default:
                num.intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, which by Compose
                // convention makes the call run again; the incoming Integer is read but not used.
                ComposeHelpers.InfoDialog(this.value, (Function0) this.content, composeBase, ComposerHelpersKt.updateChangedFlags(this.modifier | 1));
                return Unit.INSTANCE;
        }
    }
}
