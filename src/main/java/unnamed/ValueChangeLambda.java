package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 3: stores the text field's new value in its state. */
public final class ValueChangeLambda implements Lambda1 {
    public final MutableState field;
    public final byte kind;

    public ValueChangeLambda(MutableState field, byte kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        field.setValue(value);
        return Unit.INSTANCE;
    }
}
