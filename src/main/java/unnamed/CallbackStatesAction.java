package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A button's action over a callback and two states, by kind; the first commit's class is in no
 * file. Kind 6 is the settings field surface's last button (SettingsScreenContent2 kind 1, over the
 * surface's value callback): it hands the callback the first state's value and closes the flag the
 * second state holds.
 */
public final class CallbackStatesAction implements ValueProducer {
    public final Function1 callback;
    public final MutableState value;
    public final MutableState flag;
    public final byte kind;

    public CallbackStatesAction(Function1 callback, MutableState value, MutableState flag, byte kind) {
        this.callback = callback;
        this.value = value;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        callback.invoke(value.getValue());
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
