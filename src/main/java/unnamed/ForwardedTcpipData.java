package unnamed;

/** "forwarded-tcpip" channel open data: connected address and port, originator address and port. */
public final class ForwardedTcpipData extends TcpipChannelData {
    public ForwardedTcpipData(BinaryBuffer buffer) {
        super(buffer);
    }
}
