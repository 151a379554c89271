package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The connections row's open/close callbacks over one of its flags: kind 0 (a long press) opens
 * the row menu, every other kind (the menu's dismiss 1, the rename dialog's 2, the two confirm
 * dialogs' 3 and 4) closes what the flag shows. The waiting ComposeLambda14.java is another class
 * under this name (a conversion screen's content, a twenty-argument constructor).
 */
public final class ComposeLambda14 implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public ComposeLambda14(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
