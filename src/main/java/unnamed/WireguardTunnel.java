package unnamed;

import java.net.InetSocketAddress;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sh.haven.rclone.binding.wgbridge.Conn;
import sh.haven.rclone.binding.wgbridge.TunnelHandle;
import sh.haven.rclone.binding.wgbridge.UDPConn;

/**
 * A WireGuard tunnel (wgbridge), started in the constructor from its wg-quick config on the
 * underlay network handle [underlay] gives (TransportAction), through [starter] (NetworkBindAction);
 * released by close().
 */
public final class WireguardTunnel implements ConnectionTransport {
    public final TunnelHandle handle;
    public volatile InetSocketAddress socksAddress;

    public WireguardTunnel(String configText, Function2<String, Long, TunnelHandle> starter, Function0<Long> underlay) {
        TunnelHandle started = null;
        try {
            started = starter.invoke(configText, underlay.invoke());
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo("Failed to start WireGuard tunnel: " + e.getMessage(), e);
        }
        this.handle = started;
    }

    @Override
    public String getLabel() {
        try {
            String address = handle.bindAddr();
            return address == null || StringUtils.isBlank(address) ? null : address;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public StreamConnection connect(int port, int timeout, String host) {
        Conn conn = null;
        try {
            conn = handle.dial(host, port, timeout);
        } catch (Exception e) {
            Checks.failWith(CodeHelpers.buildFiveParts(port, "WireGuard dial ", host, ":", " failed: "), e.getMessage(), e);
        }
        return new TunnelConnection(new ProxyCloser(conn, (byte) 0));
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
                PrimitiveConfigFactory.throwIo("WireGuard SOCKS5 listener failed: " + e.getMessage(), e);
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
            PrimitiveConfigFactory.throwIo("WireGuard listenUDP failed: " + e.getMessage(), e);
        }
        return new UdpBridgeConn(new ProxyCloser(conn, (byte) 3), (byte) 2);
    }
}
