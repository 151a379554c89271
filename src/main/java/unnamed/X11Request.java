package unnamed;

/** "x11" body (RFC 4254 section 6.3.2): originator address and port. */
public final class X11Request extends PacketBase {
    public SeqBlock originatorAddress;
    public long originatorPort;

    public X11Request(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        originatorAddress.writeTo(buffer);
        buffer.writeUnsignedInt(originatorPort);
    }
}
