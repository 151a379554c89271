package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;

/** Kind 13: the settings field's focus handler; gaining focus selects the whole text, and the flag follows the focus. */
public final class FocusLambda implements Lambda1 {
    public final MutableState focused;
    public final MutableState field;
    public final byte kind;

    public FocusLambda(MutableState focused, MutableState field, byte kind) {
        this.focused = focused;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        boolean isFocused = ((FocusState) state).isFocused();
        if (isFocused && !((Boolean) focused.getValue())) {
            field.setValue(((EditableText) field.getValue()).selectAll());
        }
        focused.setValue(isFocused);
        return Unit.INSTANCE;
    }
}
