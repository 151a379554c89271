package unnamed;

/** "x11" channel open data (RFC 4254 section 6.3.2): originator address and port. */
public final class X11Data extends PacketBase {
    public BufferString originHost;
    public long originPort;

    public X11Data(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        originHost.writeTo(buffer);
        buffer.writeUnsignedInt(originPort);
    }
}
