package unnamed;

/** SSH_MSG_KEX_DH_GEX_REPLY body (RFC 4419 section 3): server host key, f, signature of H. */
public final class TripleHandler extends PacketBase {
    public SeqBlock head;
    public ChainStep step;
    public SeqBlock tail;

    public TripleHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        head.writeTo(buffer);
        step.writeTo(buffer);
        tail.writeTo(buffer);
    }
}
