package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Kind 22: closes the panel's dialog (its state back to null). */
public final class DismissLambda implements Lambda0 {
    public final MutableState dialogState;
    public final byte kind;

    public DismissLambda(MutableState dialogState, byte kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(null);
        return Unit.INSTANCE;
    }
}
