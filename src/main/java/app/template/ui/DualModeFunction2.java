/*
 * Two-argument callback that renders one of two composables, chosen by the constructor that built
 * it. The first constructor stores a Modifier, a TemplateType, a PackageSelectCallback and a flag
 * for ComposeHelpers.OptionWithLabel. The second stores a flag and three Function0 actions for
 * Profiler.ActionRow. invoke takes a ComposeBase and an Integer, forwards the stored values, and
 * returns Unit.
 */
package app.template.ui;

import app.compose.ComposeBase;
import app.compose.ComposerHelpersKt;
import app.packages.PackageSelectCallback;
import app.profiler.Profiler;
import app.template.TemplateType;

import context.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.ComposeHelpers;

public final class DualModeFunction2 implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; it also decides how first, second and
     * third are cast in invoke.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Change bitmask passed in at construction. invoke sets its lowest bit and runs it through
     * sameInt before forwarding it.
     */
    public final int changed;

    public DualModeFunction2(Modifier modifier, TemplateType templateType, PackageSelectCallback callback, boolean z, int i) {
        this.variant = 0;
        this.first = modifier;
        this.second = templateType;
        this.third = callback;
        this.flag = z;
        this.changed = i;
    }

    public DualModeFunction2(boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 1;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposeBase composeBase = (ComposeBase) obj;
                ((Integer) obj2).intValue();
                int sameInt = ComposerHelpersKt.sameInt(this.changed | 1);
                Modifier modifier = (Modifier) this.first;
                TemplateType templateType = (TemplateType) this.second;
                PackageSelectCallback callback = (PackageSelectCallback) this.third;
                boolean z = this.flag;
                ComposeHelpers.OptionWithLabel(modifier, templateType, callback, z, composeBase, sameInt);
                return Unit.INSTANCE;
            // Every variant other than 0 reaches this branch, which here means only the second
            // constructor's values.
            default:
                ComposeBase composeBase2 = (ComposeBase) obj;
                ((Integer) obj2).intValue();
                int sameInt2 = ComposerHelpersKt.sameInt(this.changed | 1);
                Profiler.ActionRow(this.flag, (Function0) this.first, (Function0) this.second, (Function0) this.third, composeBase2, sameInt2);
                return Unit.INSTANCE;
        }
    }
}
