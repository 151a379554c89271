package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismisses the authority editor (kind 28) or the delete prompt (kind 29): clears its state. */
public final class SelectedCallback implements Function0 {
    public final MutableState state;
    public final byte kind;

    public SelectedCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
