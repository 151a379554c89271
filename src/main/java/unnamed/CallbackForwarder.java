package unnamed;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands an event on to a one-argument callback. Kind 12: the session canvas's focus change, the
 * callback told whether the canvas now has focus; kind 11: the same for the desktop screen's key
 * input field.
 */
public final class CallbackForwarder implements Function1 {
    public final Function1 callback;
    public final byte kind;

    public CallbackForwarder(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        switch (kind) {
            case 11:
            case 12:
                callback.invoke(((FocusState) event).isFocused());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackForwarder kind " + kind);
        }
    }
}
