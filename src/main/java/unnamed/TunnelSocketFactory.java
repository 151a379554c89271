/*
 * Supplies sockets that run over a connection transport rather than the local network stack.
 * Requests with a host and port open a channel at once through connector.connect and wrap it
 * together with that host and port. The no-argument form returns an unconnected socket that holds
 * the connector.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class TunnelSocketFactory extends SocketFactory {
    public final ConnectionTransport connector;

    public TunnelSocketFactory(ConnectionTransport tunnelHolder) {
        this.connector = tunnelHolder;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() {
        return new PendingTunnelSocket(this.connector);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i) {
        str.getClass();
        // Passes the port, a fixed 30000 and the host to connect.
        return new TunnelSocket(this.connector.connect(i, 30000, str), str, i);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) {
        str.getClass();
        return createSocket(str, i);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) {
        inetAddress.getClass();
        return createSocket(inetAddress, i);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) {
        inetAddress.getClass();
        String hostAddress = inetAddress.getHostAddress();
        // Falls back to toString when no textual address is available.
        if (hostAddress == null) {
            hostAddress = inetAddress.toString();
            hostAddress.getClass();
        }
        return createSocket(hostAddress, i);
    }
}
