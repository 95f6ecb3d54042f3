/*
 * Zero-argument handler that passes one fixed constant to a callback, chosen by an action index
 * set at construction. Indices 0 to 4 select template types, 5 to 10 editor tools, 11 to 14
 * package effects and 15 to 21 subscription sources. Any other index sends CUSTOM. The callback's
 * return value is dropped and Unit is returned.
 */
package app.template.ui;

import app.editor.EditorTool;
import app.editor.LoadPackagesEffect;
import app.template.TemplateType;
import app.ui.ShowSubscriptionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TemplateSelectAction implements Function0 {
    /**
     * Index into the table in invoke; values outside 0 to 21, negatives included, go to the
     * default branch.
     */
    public final int action;
    public final Function1 callback;

    public TemplateSelectAction(int i, Function1 function1) {
        this.action = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Indices 0 to 4 map in order to Template1 to Template5.
            case 0:
                this.callback.invoke(TemplateType.Template1);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(TemplateType.Template2);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(TemplateType.Template3);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(TemplateType.Template4);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(TemplateType.Template5);
                return Unit.INSTANCE;
            // Indices 5 to 10 select EditorTool values, and both 7 and 8 send Take.
            case 5:
                this.callback.invoke(EditorTool.Gallery);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(EditorTool.Time);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(EditorTool.Take);
                return Unit.INSTANCE;
            // Sends the same constant as index 7, so these two indices behave the same.
            case 8:
                this.callback.invoke(EditorTool.Take);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(EditorTool.Location);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(EditorTool.Edit);
                return Unit.INSTANCE;
            // Indices 11 to 14 select LoadPackagesEffect values.
            case 11:
                this.callback.invoke(LoadPackagesEffect.Back);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(LoadPackagesEffect.TimeOff);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(LoadPackagesEffect.Swap);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(LoadPackagesEffect.Down);
                return Unit.INSTANCE;
            // Indices 15 to 21 select ShowSubscriptionCallback sources, and both 15 and 20 send
            // CAMERA.
            case 15:
                this.callback.invoke(ShowSubscriptionCallback.CAMERA);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ShowSubscriptionCallback.TEMPLATE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ShowSubscriptionCallback.TIME);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ShowSubscriptionCallback.LOCATION);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ShowSubscriptionCallback.EDIT_PHOTO);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ShowSubscriptionCallback.CAMERA);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ShowSubscriptionCallback.EDIT_VIDEO);
                return Unit.INSTANCE;
            // Example: index 22 or -1 reaches this branch and sends CUSTOM.
            default:
                this.callback.invoke(ShowSubscriptionCallback.CUSTOM);
                return Unit.INSTANCE;
        }
    }
}
