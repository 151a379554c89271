package unnamed;

/** "subsystem" channel request body (RFC 4254 section 6.5): the subsystem name. */
public final class SubsystemRequest extends PacketBase {
    public SeqBlock block;

    public SubsystemRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        block.writeTo(buffer);
    }
}
