package unnamed;

/** SSH_MSG_IGNORE body (RFC 4253 section 11.2): one string of data. */
public final class ServiceRequestHandler extends PacketBase {
    public SeqBlock payload;

    public ServiceRequestHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        payload.writeTo(buffer);
    }
}
