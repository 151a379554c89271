package unnamed;

/** "direct-tcpip" channel open data: host and port to connect, originator address and port. */
public final class DirectTcpipData extends TcpipChannelData {
    public DirectTcpipData(BinaryBuffer buffer) {
        super(buffer);
    }
}
