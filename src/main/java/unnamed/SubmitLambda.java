package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 7: the settings field's keyboard Done action; hands the field's text to onConfirm. */
public final class SubmitLambda implements Lambda1 {
    public final Lambda1 onConfirm;
    public final MutableState field;
    public final byte kind;

    public SubmitLambda(Lambda1 onConfirm, MutableState field, byte kind) {
        this.onConfirm = onConfirm;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        onConfirm.invoke(((EditableText) field.getValue()).annotated.text);
        return Unit.INSTANCE;
    }
}
