package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A one-argument lambda over a boolean state, by kind. Kind 28 is the settings field surface's
 * toggle (SettingsScreenContent2 kind 1, handed to PickerRow as its check callback): it stores the
 * value it is given in the state. The first commit's other kinds (13, built by the waiting
 * ComposableLambda2) are defined in no file and join here when their builder comes in.
 */
public final class BooleanStateLambda implements ResultCallback3 {
    public final MutableState state;
    public final byte kind;

    public BooleanStateLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
