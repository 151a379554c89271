package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 21: the settings row's confirm button; hands the field's text to onConfirm. */
public final class ConfirmLambda implements Lambda0 {
    public final Lambda1 onConfirm;
    public final MutableState field;
    public final byte kind;

    public ConfirmLambda(Lambda1 onConfirm, MutableState field, byte kind) {
        this.onConfirm = onConfirm;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onConfirm.invoke(((EditableText) field.getValue()).annotated.text);
        return Unit.INSTANCE;
    }
}
