/*
 * Runs a two-argument callback with arg1 and then arg2, then sets the MutableState to
 * Boolean.FALSE. Every value of kind takes the same path, so kind has no effect on what happens.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class InvokeAndResetAction implements ValueProducer {
    public final byte kind;
    public final MutableState state;
    public final Function2 action;
    public final String arg1;
    public final String arg2;

    public InvokeAndResetAction(Function2 function2, String s, String s1, MutableState mutableState, byte b) {
        this.kind = b;
        this.action = function2;
        this.arg1 = s;
        this.arg2 = s1;
        this.state = mutableState;
    }

    @Override // unnamed.Action
    public final Object produce() {
        Unit unit = Unit.INSTANCE;
        MutableState dialogState = this.state;
        String title = this.arg2;
        String message = this.arg1;
        Function2 callback = this.action;
        switch(this.kind) {
            case 0: {
                // The callback runs before the state is reset, so it still sees the old state; if
                // the callback throws, the state is left untouched.
                callback.invoke(message, title);
                dialogState.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                callback.invoke(message, title);
                dialogState.setValue(Boolean.FALSE);
                break;
            }
            default: {
                callback.invoke(message, title);
                dialogState.setValue(Boolean.FALSE);
            }
        }
        return unit;
    }
}
