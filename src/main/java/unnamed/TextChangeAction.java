package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A form's text field change (kind 9: the mail rule form's name): the text goes into its state and
 * the form's error, shown for the text before, is cleared.
 */
public final class TextChangeAction implements Function1 {
    public final MutableState textState;
    public final MutableState errorState;
    public final byte kind;

    public TextChangeAction(MutableState textState, MutableState errorState, byte kind) {
        this.textState = textState;
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        textState.setValue((String) text);
        errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
