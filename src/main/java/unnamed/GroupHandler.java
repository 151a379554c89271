package unnamed;

/** SSH_MSG_KEX_DH_GEX_REQUEST body (RFC 4419 section 3): minimal, preferred and maximal group size in bits. */
public final class GroupHandler extends PacketBase {
    public long first, second, third;

    public GroupHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(first);
        buffer.writeUnsignedInt(second);
        buffer.writeUnsignedInt(third);
    }
}
