package unnamed;

/** Channel open data of the TCP/IP forwarding channels (RFC 4254 section 7.2): an address and port, then the originator's address and port. */
public abstract class TcpipChannelData extends PacketBase {
    public BufferString host;
    public long port;
    public BufferString originHost;
    public long originPort;

    protected TcpipChannelData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        host.writeTo(buffer);
        buffer.writeUnsignedInt(port);
        originHost.writeTo(buffer);
        buffer.writeUnsignedInt(originPort);
    }
}
