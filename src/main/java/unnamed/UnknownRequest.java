package unnamed;

/** Global request data of a request name not listed here: none. */
public final class UnknownRequest extends PacketBase {
    public UnknownRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}
