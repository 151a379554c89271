package unnamed;

import java.net.InetSocketAddress;

import sh.haven.rclone.binding.ovpnbridge.Conn;
import sh.haven.rclone.binding.ovpnbridge.Ovpnbridge;
import sh.haven.rclone.binding.ovpnbridge.TunnelHandle;
import sh.haven.rclone.binding.ovpnbridge.UDPConn;

/** An OpenVPN tunnel (ovpnbridge), started in the constructor from its profile; released by close(). */
public final class OpenVpnTunnel implements ConnectionTransport {
    public final TunnelHandle handle;
    public volatile InetSocketAddress socksAddress;

    public OpenVpnTunnel(String profileText, String username, String password) {
        TunnelHandle started = null;
        try {
            started = Ovpnbridge.startTunnel(new OpenVpnConfig(profileText, username, password).toJson());
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo("Failed to start OpenVPN tunnel: " + e.getMessage(), e);
        }
        this.handle = started;
    }

    @Override
    public StreamConnection connect(int port, int timeout, String host) {
        Conn conn = null;
        try {
            conn = handle.dial(host, port, timeout);
        } catch (Exception e) {
            Checks.failWith(CodeHelpers.buildFiveParts(port, "OpenVPN dial ", host, ":", " failed: "), e.getMessage(), e);
        }
        return new TunnelConnection(conn);
    }

    @Override
    public void close() {
        try {
            handle.close();
        } catch (Throwable ignored) {
            // closing is best effort
        }
    }

    /** The tunnel's SOCKS5 listener on loopback, started on first use. */
    @Override
    public synchronized InetSocketAddress getRemoteAddress() {
        if (socksAddress == null) {
            try {
                socksAddress = new InetSocketAddress("127.0.0.1", (int) handle.startSocksListener());
            } catch (Exception e) {
                PrimitiveConfigFactory.throwIo("OpenVPN SOCKS5 listener failed: " + e.getMessage(), e);
            }
        }
        return socksAddress;
    }

    @Override
    public UdpBridgeConn getCredentials() {
        UDPConn conn = null;
        try {
            conn = handle.listenUDP();
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo("OpenVPN listenUDP failed: " + e.getMessage(), e);
        }
        return new UdpBridgeConn(conn, (byte) 1);
    }
}
