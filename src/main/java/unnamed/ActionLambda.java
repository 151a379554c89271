package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the merged one-argument callback that built parts use (the first commit's full
 * class, with its other variants, waits in src/unbuilt). Variant 4: a USB serial session's close
 * callback; the session with that id is marked DISCONNECTED.
 */
public final class ActionLambda implements Function1 {
    public final byte variant;
    public final Object target;

    public ActionLambda(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitHolder = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.variant) {
            case 4:
                TerminalRegistry terminalRegistry = (TerminalRegistry) obj2;
                terminalRegistry.setConnectionState((String) obj, ConnectionState6.DISCONNECTED);
                return unitHolder;
            default:
                throw new IllegalStateException("ActionLambda variant " + this.variant);
        }
    }
}
