package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Kind 16: ShowActionButton's onCheckedChange: a tap on the toggle runs the caller's toggle action
 * (which flips the state the button shows). Kinds 0-12: the Keys screen's menu, dialog and sheet
 * dismissals: each sets its state to the closed value (the flags false, the held key, entry,
 * identity or id set null).
 */
public final class ToggleLambda implements ResultCallback3, ValueProducer {
    public final Object target;
    public final byte kind;

    public ToggleLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        return ((ValueProducer) target).invoke();
    }

    @Override
    public final Object invoke() {
        MutableState state = (MutableState) target;
        switch (kind) {
            case 0:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
