package unnamed;

/** SSH_MSG_KEX_DH_GEX_REQUEST_OLD body (RFC 4419 section 5): preferred group size in bits. */
public final class ZeroHandler extends PacketBase {
    public long value;

    public ZeroHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(value);
    }
}
