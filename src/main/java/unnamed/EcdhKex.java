package unnamed;

/** SSH_MSG_NEWCOMPRESS body (RFC 8308 section 3.2): empty. */
public final class EcdhKex extends PacketBase {
    public EcdhKex(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}
