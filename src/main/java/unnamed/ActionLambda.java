package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the merged one-argument callback that built parts use (the first commit's full
 * class, with its other variants, waits in src/unbuilt). Variant 4: a USB serial session's close
 * callback; the session with that id is marked DISCONNECTED. Kind 28 (receiver a session id, the
 * captured value the Reticulum session manager): a Reticulum session's end marks it DISCONNECTED.
 */
public final class ActionLambda implements Function1 {
    public final byte variant;
    public final Object target;
    public final Object receiver;

    public ActionLambda(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
        this.receiver = null;
    }

    public ActionLambda(Object receiver, Object captured, byte kind) {
        this.variant = kind;
        this.target = captured;
        this.receiver = receiver;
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
            case 28:
                {
                    String sessionId = (String) this.receiver;
                    ConnectionRegistry registry = (ConnectionRegistry) this.target;
                    // The received flag is not checked. Every call marks the session
                    // DISCONNECTED.
                    Log.d("ReticulumSessionManager", "Session " + sessionId + " disconnected");
                    registry.updateState(sessionId, ConnectionState.DISCONNECTED);
                    return unitHolder;
                }
            default:
                throw new IllegalStateException("ActionLambda variant " + this.variant);
        }
    }
}
