package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to a session's one-argument method, chosen by kind (17: UsbSerialSession's
 * write, 18: MoshSession's sendInput, 19: ChannelStream's sendInput), as SessionOpener hands it over in a session's controls.
 * The first commit names this class and defines it nowhere; its other kinds come in with their callers.
 */
public final class UnaryMethodRef extends FunctionReferenceImpl implements ResultCallback3 {
    public final byte kind;

    public UnaryMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 17:
                ((UsbSerialSession) this.receiver).write((byte[]) value);
                break;
            case 18:
                ((MoshSession) this.receiver).sendInput((byte[]) value);
                break;
            case 19:
                ((ChannelStream) this.receiver).sendInput((byte[]) value);
                break;
            default:
                throw new IllegalArgumentException("no method for kind " + this.kind);
        }
        return UnitHolder.INSTANCE;
    }
}
