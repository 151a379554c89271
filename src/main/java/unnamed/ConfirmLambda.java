package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * Kind 21: the settings row's confirm button; hands the field's text to onConfirm.
 * Kind 0: the toolbar's add-key dialog confirm button (ExtraKeys.AddKeyDialog), drawn as "Add": hands
 * the typed label and value to onConfirm as a custom key; with either one empty it adds nothing. Its arity tells
 * Kotlin's function casts which form a kind is: kind 0 is a composable slot (two arguments), 21 a plain action.
 * Kind 1 (the seven-value form): KeyScreensKt.ConfirmDialog's restart, with the texts it resolved and its defaults.
 */
public final class ConfirmLambda implements Lambda0, Function2, FunctionBase {
    public final Lambda1 onConfirm;
    public final MutableState field;
    public final byte kind;
    public final Function1 onConfirmKey;
    public final MutableState labelState;
    private ResultCallback3 dialogConfirm;
    private ValueProducer dialogDismiss;
    private String title;
    private String message;
    private String confirmLabel;
    private int changed;
    private int defaults;

    public ConfirmLambda(ResultCallback3 onConfirm, ValueProducer onDismiss, String title, String message,
            String confirmLabel, int changed, int defaults) {
        this.kind = 1;
        this.onConfirm = null;
        this.field = null;
        this.onConfirmKey = null;
        this.labelState = null;
        this.dialogConfirm = onConfirm;
        this.dialogDismiss = onDismiss;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ConfirmLambda(Lambda1 onConfirm, MutableState field, byte kind) {
        this.onConfirm = onConfirm;
        this.field = field;
        this.kind = kind;
        this.onConfirmKey = null;
        this.labelState = null;
    }

    public ConfirmLambda(Function1 onConfirm, MutableState valueState, MutableState labelState, byte kind) {
        this.onConfirm = null;
        this.field = valueState;
        this.kind = kind;
        this.onConfirmKey = onConfirm;
        this.labelState = labelState;
    }

    @Override
    public int getArity() {
        return kind == 0 || kind == 1 ? 2 : 0;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            String label = (String) labelState.getValue();
            String value = (String) field.getValue();
            if (!label.isEmpty() && !value.isEmpty()) {
                onConfirmKey.invoke(new ComposeContent(label, value));
            }
            return Unit.INSTANCE;
        }
        onConfirm.invoke(((EditableText) field.getValue()).annotated.text);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            KeyScreensKt.ConfirmDialog(dialogConfirm, dialogDismiss, title, message, confirmLabel, composer,
                    AnimationDefaults.updateChangedFlags(this.changed | 1), defaults);
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onClick = this::invoke;
            UiUtilsSlots.closeButton(onClick, "Add", composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
