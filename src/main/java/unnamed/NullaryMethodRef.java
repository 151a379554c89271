package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to a session's method without arguments, chosen by kind (10:
 * UsbSerialSession's close, 11 and 12: MoshSession's start and close, 13 and 14: ChannelStream's start and close), as SessionOpener hands
 * it over in a session's controls. The first commit names this class and defines it nowhere; its
 * other kinds come in with their callers.
 */
public final class NullaryMethodRef extends FunctionReferenceImpl implements ValueProducer {
    public final byte kind;

    public NullaryMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 10:
                ((UsbSerialSession) this.receiver).close();
                break;
            case 11:
                ((MoshSession) this.receiver).start();
                break;
            case 12:
                ((MoshSession) this.receiver).close();
                break;
            case 13:
                ((ChannelStream) this.receiver).start();
                break;
            case 14:
                ((ChannelStream) this.receiver).close();
                break;
            default:
                throw new IllegalArgumentException("no method for kind " + this.kind);
        }
        return UnitHolder.INSTANCE;
    }
}
