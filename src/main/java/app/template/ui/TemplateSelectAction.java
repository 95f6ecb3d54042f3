package app.template.ui;

import app.editor.EditorTool;
import app.editor.LoadPackagesEffect;
import app.template.TemplateType;
import app.ui.ShowSubscriptionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Maps a fixed action code to one constant passed to the callback. Codes 0–4 send
 * TemplateType.Template1–5, 5–10 send EditorTool values, 11–14 send LoadPackagesEffect values and
 * 15–21 send ShowSubscriptionCallback values.
 */
public final class TemplateSelectAction implements Function0 {
    public final int action;
    public final Function1 callback;

    public TemplateSelectAction(int i, Function1 function1) {
        this.action = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // The callback is untyped, so each caller must accept the enum type its code sends. Any
        // unlisted code, including negatives, sends CUSTOM. The callback's result is dropped and
        // Unit is always returned.
        switch (this.action) {
            case 0:
                TemplateType templateType = TemplateType.Template1;
                this.callback.invoke(templateType);
                return Unit.INSTANCE;
            case 1:
                TemplateType templateType2 = TemplateType.Template2;
                this.callback.invoke(templateType2);
                return Unit.INSTANCE;
            case 2:
                TemplateType templateType3 = TemplateType.Template3;
                this.callback.invoke(templateType3);
                return Unit.INSTANCE;
            case 3:
                TemplateType templateType4 = TemplateType.Template4;
                this.callback.invoke(templateType4);
                return Unit.INSTANCE;
            case 4:
                TemplateType templateType5 = TemplateType.Template5;
                this.callback.invoke(templateType5);
                return Unit.INSTANCE;
            case 5:
                EditorTool editorTool = EditorTool.Gallery;
                this.callback.invoke(editorTool);
                return Unit.INSTANCE;
            case 6:
                EditorTool editorTool2 = EditorTool.Time;
                this.callback.invoke(editorTool2);
                return Unit.INSTANCE;
            case 7:
                EditorTool editorTool3 = EditorTool.Take;
                this.callback.invoke(editorTool3);
                return Unit.INSTANCE;
            // Code 8 sends the same value as code 7, so renumbering must keep both codes mapped to
            // Take.
            case 8:
                EditorTool editorTool4 = EditorTool.Take;
                this.callback.invoke(editorTool4);
                return Unit.INSTANCE;
            case 9:
                EditorTool editorTool5 = EditorTool.Location;
                this.callback.invoke(editorTool5);
                return Unit.INSTANCE;
            case 10:
                EditorTool editorTool6 = EditorTool.Edit;
                this.callback.invoke(editorTool6);
                return Unit.INSTANCE;
            case 11:
                LoadPackagesEffect loadPackagesEffect = LoadPackagesEffect.Back;
                this.callback.invoke(loadPackagesEffect);
                return Unit.INSTANCE;
            case 12:
                LoadPackagesEffect loadPackagesEffect2 = LoadPackagesEffect.TimeOff;
                this.callback.invoke(loadPackagesEffect2);
                return Unit.INSTANCE;
            case 13:
                LoadPackagesEffect loadPackagesEffect3 = LoadPackagesEffect.Swap;
                this.callback.invoke(loadPackagesEffect3);
                return Unit.INSTANCE;
            case 14:
                LoadPackagesEffect loadPackagesEffect4 = LoadPackagesEffect.Down;
                this.callback.invoke(loadPackagesEffect4);
                return Unit.INSTANCE;
            case 15:
                ShowSubscriptionCallback showSubscriptionCallback = ShowSubscriptionCallback.CAMERA;
                this.callback.invoke(showSubscriptionCallback);
                return Unit.INSTANCE;
            case 16:
                ShowSubscriptionCallback showSubscriptionCallback2 = ShowSubscriptionCallback.TEMPLATE;
                this.callback.invoke(showSubscriptionCallback2);
                return Unit.INSTANCE;
            case 17:
                ShowSubscriptionCallback showSubscriptionCallback3 = ShowSubscriptionCallback.TIME;
                this.callback.invoke(showSubscriptionCallback3);
                return Unit.INSTANCE;
            case 18:
                ShowSubscriptionCallback showSubscriptionCallback4 = ShowSubscriptionCallback.LOCATION;
                this.callback.invoke(showSubscriptionCallback4);
                return Unit.INSTANCE;
            case 19:
                ShowSubscriptionCallback showSubscriptionCallback5 = ShowSubscriptionCallback.EDIT_PHOTO;
                this.callback.invoke(showSubscriptionCallback5);
                return Unit.INSTANCE;
            // Code 20 sends CAMERA, the same value as code 15.
            case 20:
                ShowSubscriptionCallback showSubscriptionCallback6 = ShowSubscriptionCallback.CAMERA;
                this.callback.invoke(showSubscriptionCallback6);
                return Unit.INSTANCE;
            case 21:
                ShowSubscriptionCallback showSubscriptionCallback7 = ShowSubscriptionCallback.EDIT_VIDEO;
                this.callback.invoke(showSubscriptionCallback7);
                return Unit.INSTANCE;
            default:
                ShowSubscriptionCallback showSubscriptionCallback8 = ShowSubscriptionCallback.CUSTOM;
                this.callback.invoke(showSubscriptionCallback8);
                return Unit.INSTANCE;
        }
    }
}
