package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * Kind 2: DrawRemoteBitmap's effect keyed on the input mode it resolved. The saved touchscreen
 * toggle (its SaveableInit 20 flag, the action button the controls show only in TOUCHSCREEN mode)
 * belongs to that mode: leaving it turns the toggle off, and the session's release runs once for
 * what the toggle held.
 */
public final class InputModeEffect implements Function2 {
    public final byte kind;
    public final ValueProducer onRelease;
    public final MutableState toggle;
    public final String mode;

    public InputModeEffect(byte kind, Continuation completion, ValueProducer onRelease, MutableState toggle, String mode) {
        this.kind = kind;
        this.onRelease = onRelease;
        this.toggle = toggle;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (!"TOUCHSCREEN".equals(mode) && (Boolean) toggle.getValue()) {
            toggle.setValue(Boolean.FALSE);
            if (onRelease != null) {
                onRelease.invoke();
            }
        }
        return UnitHolder.INSTANCE;
    }
}
