/*
 * Exposes a tunnel as a connection transport. The constructor starts the tunnel and keeps its
 * handle, and the other methods use that handle to dial TCP streams, open UDP and TCP listeners,
 * report the tunnel's local address and start a loopback SOCKS listener on demand. Most failures
 * become IOExceptions thrown without a checked declaration; a failed dial is logged and returns
 * null instead. The SOCKS address is cached in a volatile field shared across threads, and close
 * shuts the handle down while swallowing errors.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Objects;

import sh.haven.rclone.binding.nbbridge.Conn;
import sh.haven.rclone.binding.nbbridge.Listener;
import sh.haven.rclone.binding.nbbridge.Nbbridge;
import sh.haven.rclone.binding.nbbridge.TunnelHandle;
import sh.haven.rclone.binding.nbbridge.UDPConn;
import kotlin.Result.Failure;

public final class SshSession2 implements ConnectionTransport {
    public volatile InetSocketAddress socksAddress;
    public final TunnelHandle handle;

    /**
     * Starts the tunnel immediately, so every constructed instance holds a handle, and any
     * exception from the start aborts construction.
     */
    public SshSession2(String tunnelKey, File stateDir, String hostname, String managementUrl, boolean enabled) {
        tunnelKey.getClass();
        managementUrl.getClass();
        try {
            TunnelHandle startTunnel = Nbbridge.startTunnel(tunnelKey, stateDir.getAbsolutePath(), hostname, managementUrl, enabled);
            startTunnel.getClass();
            this.handle = startTunnel;
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "unknown error";
            }
            String failureMessage = "Failed to start NetBird tunnel: " + message;
            // When the dial deadline was exceeded, the message gains a hint: a generic
            // connectivity hint for a blank management URL, otherwise a hint that names the URL.
            if (message != null && StringUtils.contains(message, "dial context: context deadline exceeded", false)) {
                failureMessage = StringUtils.isBlank(managementUrl) ? failureMessage + ". The hosted NetBird management server did not respond within the dial timeout; check the phone's network connectivity and retry." : Strings.join(failureMessage, ". The management server (", managementUrl, ") did not respond within the dial timeout. A LAN-only management address is unreachable from a remote network. Connect the phone to that LAN or a VPN that routes to it, then retry. Haven's per-connection tunnels do not carry the tunnel's own underlay traffic.");
            }
            throw sneakyThrow(new IOException(failureMessage, e));
        }
    }

    @Override // unnamed.ConnectionTransport
    public final String getLabel() {
        Object result;
        try {
            // Any Throwable from localAddress, as well as a null or blank address, yields null
            // rather than an exception.
            result = handle.localAddress();
        } catch (Throwable error) {
            result = new Failure(error);
        }
        String address = (String) (result instanceof Failure ? null : result);
        return (address == null || StringUtils.isBlank(address)) ? null : address;
    }

    @Override // unnamed.ConnectionTransport
    public final StreamConnection connect(int port, int timeoutMillis, String host) {
        Conn conn;
        host.getClass();
        try {
            // A dial failure is logged with host, port and message and turns into a null return,
            // so callers must check for null.
            conn = handle.dial(host, port, timeoutMillis);
        } catch (Exception e) {
            FailureLogger.logFailure(Messages.buildFiveParts(port, "NetBird dial ", host, ":", " failed: "), e.getMessage(), e);
            return null;
        }
        return new NetBirdStreamConnection(Objects.requireNonNull(conn));
    }

    @Override // unnamed.ConnectionTransport
    public final void close() {
        try {
            // Catching Throwable means close itself never throws.
            this.handle.close();
        } catch (Throwable error) {
            // closing is best effort
        }
    }

    @Override // unnamed.ConnectionTransport
    public final InetSocketAddress getRemoteAddress() {
        // Double-checked locking on the volatile field. After a successful start the listener
        // address is reused, while a failure leaves the field null so a later call tries again.
        InetSocketAddress address = this.socksAddress;
        if (address != null) {
            return address;
        }
        synchronized (this) {
            InetSocketAddress current = this.socksAddress;
            if (current != null) {
                return current;
            }
            long port = 0;
            try {
                port = this.handle.startSocksListener();
            } catch (Exception e) {
                throw sneakyThrow(new IOException("NetBird SOCKS5 listener failed: " + e.getMessage(), e));
            }
            // The listener is reached on the loopback address, and the long port is narrowed to
            // int.
            InetSocketAddress created = new InetSocketAddress("127.0.0.1", (int) port);
            this.socksAddress = created;
            return created;
        }
    }

    @Override // unnamed.ConnectionTransport
    public final UdpBridgeConn getCredentials() {
        UDPConn listenUDP;
        try {
            listenUDP = this.handle.listenUDP();
        } catch (Exception e) {
            // The null return is reached only if throwIo returns normally.
            PrimitiveConfigFactory.throwIo(Strings.concat("NetBird listenUDP failed: ", e.getMessage()), e);
            return null;
        }
        return new UdpBridgeConn(Objects.requireNonNull(listenUDP), (byte) 3);
    }

    @Override // unnamed.ConnectionTransport
    public final ResourceHandle getSlot(int port) {
        Listener listenTCP;
        try {
            listenTCP = this.handle.listenTCP(port);
        } catch (Exception e) {
            PrimitiveConfigFactory.throwIo(StringFormatter.format("NetBird listenTCP ", port, " failed: ", e.getMessage()), e);
            return null;
        }
        return new ConnectAttempt(Objects.requireNonNull(listenTCP), (byte) 29);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
