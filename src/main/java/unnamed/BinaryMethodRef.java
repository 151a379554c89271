package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to a session's two-argument method, chosen by kind (14: MoshSession's
 * resize, 15: ChannelStream's resize, each taking columns and rows), as SessionOpener hands it over
 * in a session's controls. The first commit names this class and defines it nowhere; its other
 * kinds come in with their callers.
 */
public final class BinaryMethodRef extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public BinaryMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object columns, Object rows) {
        switch (this.kind) {
            case 14:
                ((MoshSession) this.receiver).resize((Integer) columns, (Integer) rows);
                break;
            case 15:
                ((ChannelStream) this.receiver).resize((Integer) columns, (Integer) rows);
                break;
            default:
                throw new IllegalArgumentException("no method for kind " + this.kind);
        }
        return UnitHolder.INSTANCE;
    }
}
