package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A security section row's tap (ConnectionSettingsContent variant 1): raises the row's dialog
 * flag. Kind 17 is the lock timeout row's, 18 and 19 the credential and ssh-key keystore warnings'.
 */
public final class ToggleCapture implements ValueProducer {
    public final MutableState flag;
    public final byte kind;

    public ToggleCapture(MutableState flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
