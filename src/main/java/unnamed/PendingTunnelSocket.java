package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

/** An unconnected TunnelSocket: connect dials the address through the tunnel. */
public final class PendingTunnelSocket extends TunnelSocket {
    private final ConnectionTransport transport;

    public PendingTunnelSocket(ConnectionTransport transport) {
        super(null, null, 0);
        this.transport = transport;
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        connect(endpoint, 0);
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        if (!(endpoint instanceof InetSocketAddress)) throw new IllegalArgumentException("Unsupported address type");
        if (isClosed()) throw new IOException("Socket is closed");
        InetSocketAddress address = (InetSocketAddress) endpoint;
        host = address.getHostString();
        port = address.getPort();
        connection = transport.connect(port, timeout > 0 ? timeout : 30000, host);
    }
}
