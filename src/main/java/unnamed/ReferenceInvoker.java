package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The kinds of the merged two-argument function reference that built parts use (the first
 * commit's whole class, with its other kinds, waits in src/unbuilt): kind 16 is a reference to
 * RdpSession.log(level, message), the logger of the session's audio player.
 */
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function2 {
    public final byte switching_field;

    public ReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, byte by) {
        super(arity, receiver, owner, name, signature, flags);
        this.switching_field = by;
    }

    /** Kind 16 bound to session's log. */
    public ReferenceInvoker(RdpSession session) {
        this(2, session, RdpSession.class, "log", "log(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 16);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (switching_field == 16) {
            ((RdpSession) this.receiver).log((String) first, (String) second);
            return UnitHolder.INSTANCE;
        }
        throw new IllegalArgumentException("ReferenceInvoker kind " + switching_field + " is not in the build");
    }
}
