package unnamed;

/** SSH_MSG_UNIMPLEMENTED body (RFC 4253 section 11.4): the rejected packet's sequence number. */
public final class UnimplementedHandler extends PacketBase {
    public long sequenceNumber;

    public UnimplementedHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(sequenceNumber);
    }
}
