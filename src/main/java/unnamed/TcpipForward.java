package unnamed;

/** "tcpip-forward" global request data: address to bind, port. */
public final class TcpipForward extends TcpipForwardData {
    public TcpipForward(BinaryBuffer buffer) {
        super(buffer);
    }
}
