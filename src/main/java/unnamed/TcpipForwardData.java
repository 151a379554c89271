package unnamed;

/** Global request data of the TCP/IP forward requests (RFC 4254 section 7.1): address, port. */
public abstract class TcpipForwardData extends PacketBase {
    public BinaryString address;
    public long port;

    protected TcpipForwardData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        address.writeTo(buffer);
        buffer.writeUnsignedInt(port);
    }
}
