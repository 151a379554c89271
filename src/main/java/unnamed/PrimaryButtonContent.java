package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The primary button's label in ShowConnectionStatus, by connection state (ConnectionStatusViews.primaryLabel). */
public final class PrimaryButtonContent implements Function3 {
    public final ConnectionState8 state;
    public final byte kind;

    public PrimaryButtonContent(ConnectionState8 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ConnectionStatusViews.primaryLabel(state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
