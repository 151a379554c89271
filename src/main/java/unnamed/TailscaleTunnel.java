/*
 * Provides a connection transport over a Tailscale tunnel through the Tsbridge binding. The
 * constructor starts the tunnel and keeps its handle. connect dials stream connections over it,
 * and getRemoteAddress starts a local SOCKS5 listener on first use and returns its loopback
 * address. getCredentials opens a UDP connection, and close shuts the handle.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Objects;

import sh.haven.rclone.binding.tsbridge.Conn;
import sh.haven.rclone.binding.tsbridge.Tsbridge;
import sh.haven.rclone.binding.tsbridge.TunnelHandle;
import sh.haven.rclone.binding.tsbridge.UDPConn;

public final class TailscaleTunnel implements ConnectionTransport {

    public final TunnelHandle handle;

    /**
     * Written once under the lock in getRemoteAddress and read without it; volatile makes the
     * written address visible to other threads.
     */
    public volatile InetSocketAddress socksAddress;

    /**
     * str and str3 must be non-null; file is passed as its absolute path and str2 is passed
     * unchanged. Any exception from starting the tunnel is reported through
     * PrimitiveConfigFactory.throwIo along with its message.
     */
    public TailscaleTunnel(String str, File file, String str2, String str3) {
        String authKey = Objects.requireNonNull(str);
        String control = Objects.requireNonNull(str3);
        TunnelHandle handle;
        try {
            handle = Tsbridge.startTunnel(authKey, file.getAbsolutePath(), str2, control);
            Objects.requireNonNull(handle);
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo(Strings.concat("Failed to start Tailscale tunnel: ", e.getMessage()), e);
            throw new NullPointerException();
        }
        this.handle = handle;
    }


    @Override
    public final StreamConnection connect(int port, int timeout, String str) {
        String host = Objects.requireNonNull(str);
        Conn conn = null;
        try {
            conn = this.handle.dial(host, port, timeout);
        } catch (Exception e) {
            // The failure message carries the host and port of the dial plus the cause's message.
            Checks.failWith(CodeHelpers.buildFiveParts(port, "Tailscale dial ", host, ":", " failed: "), e.getMessage(), e);
            return null;
        }
        return new TunnelConnection(Objects.requireNonNull(conn));
    }

    @Override
    public final void close() {
        try {
            // Any Throwable from closing the handle is discarded, so close itself does not throw.
            this.handle.close();
        } catch (Throwable th) {
        }
    }

    @Override
    public final InetSocketAddress getRemoteAddress() {
        try {
            InetSocketAddress address = this.socksAddress;
            if (address != null) {
                return address;
            }

            InetSocketAddress created;
            synchronized (this) {
                // Checked again under the lock so that two threads racing past the first check
                // start only one listener.
                created = this.socksAddress;
                if (created == null) {
                    long port;
                    try {
                        port = this.handle.startSocksListener();
                    } catch (Exception e) {
                        throw new IOException("Tailscale SOCKS5 listener failed: " + e.getMessage(), e);
                    }

                    // The listener port comes back as a long and is narrowed to int for the
                    // loopback address.
                    created = new InetSocketAddress("127.0.0.1", (int) port);
                    this.socksAddress = created;
                }
            }
            return created;
        } catch (Throwable th) {
            // rethrow lets the IOException above leave this method even though its signature
            // declares no checked exception.
            throw rethrow(th);
        }
    }

    @Override
    public final UdpBridgeConn getCredentials() {
        UDPConn conn;
        try {
            conn = handle.listenUDP();
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo(Strings.concat("Tailscale listenUDP failed: ", e.getMessage()), e);
            return null;
        }
        return new UdpBridgeConn(Objects.requireNonNull(conn), (byte) 4);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
