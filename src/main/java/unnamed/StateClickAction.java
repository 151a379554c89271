package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The Settings page's about rows' taps (AppScreenLambda kind 2): raises the row's flag. Kind 11 is
 * the version row's (the about dialog), 12 the user guide row's (SettingsPage then shows the guide).
 */
public final class StateClickAction implements ValueProducer {
    public final MutableState flag;
    public final byte kind;

    public StateClickAction(MutableState flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
