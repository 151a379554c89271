package unnamed;

/** "cancel-tcpip-forward" global request data: address, port. */
public final class CancelTcpipForward extends TcpipForwardData {
    public CancelTcpipForward(BinaryBuffer buffer) {
        super(buffer);
    }
}
