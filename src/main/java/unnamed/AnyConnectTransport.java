/*
 * Wraps a native AnyConnect tunnel handle behind ConnectionTransport. The constructor starts the
 * tunnel from the config's JSON, and every other method forwards to that one handle. Outbound TCP
 * goes through dial, and inbound TCP and UDP go through listenTCP and listenUDP. A loopback SOCKS5
 * listener is started on first request and then cached. Dial failures are logged and yield null,
 * while listener failures go to Checks.throwIo, and close swallows any error.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Objects;

import sh.haven.rclone.binding.ocbridge.Conn;
import sh.haven.rclone.binding.ocbridge.Listener;
import sh.haven.rclone.binding.ocbridge.Ocbridge;
import sh.haven.rclone.binding.ocbridge.TunnelHandle;
import sh.haven.rclone.binding.ocbridge.UDPConn;
import kotlin.Result.Failure;

public final class AnyConnectTransport implements ConnectionTransport {

    public final String host;

    public final boolean allowInsecure;

    /**
     * Started once in the constructor and shared by every method; close ends it.
     */
    public final TunnelHandle tunnel;

    /**
     * Volatile so the unlocked fast path in getRemoteAddress sees an address published inside the
     * synchronized block.
     */
    public volatile InetSocketAddress socksAddress;

    public AnyConnectTransport(AnyConnectConfigBlob config, String summary, TunnelAuthNotifier authNotifier, String clientId, long nonce) {
        this.host = summary;
        this.allowInsecure = config.stayConnected;
        // A prompter is built only when a notifier is given; with a null notifier the tunnel
        // starts with no prompter.
        CanvasState prompter = authNotifier != null ? new CanvasState(this, config, authNotifier, (byte) 4) : null;
        TunnelHandle handle;
        try {
            // The nonce and clientId are folded into the JSON by toJsonWithProxy before the tunnel
            // starts.
            handle = Ocbridge.startTunnelWithPrompter(config.toJsonWithProxy(nonce, clientId), prompter);
        } catch (Exception e) {
            String prefix = "AnyConnect: ";
            String suffix = e.getMessage();
            String message = prefix + suffix;
            // Any start failure goes to Checks.throwIo with the "AnyConnect: " prefix and the
            // cause attached. The throw below means the constructor never completes after a
            // failure.
            Checks.throwIo(message, e);
            throw null;
        }
        this.tunnel = handle;
    }

    @Override
    public final String getLabel() {
        Object bindAddrRaw;
        try {
            bindAddrRaw = this.tunnel.bindAddr();
        } catch (Throwable e) {
            // Wrapping any throwable as a Kotlin Result failure lets the next line turn it into
            // null, so a failing bindAddr reads as no label.
            bindAddrRaw = new Failure(e);
        }
        String bindAddr = (String) (bindAddrRaw instanceof Failure ? null : bindAddrRaw);
        // A null or blank address gives null, never an empty string.
        if (bindAddr == null || StringUtils.isBlank(bindAddr)) {
            return null;
        }
        return bindAddr;
    }

    @Override
    public final boolean isSecure() {
        Object errRaw;
        try {
            errRaw = this.tunnel.lastError();
        } catch (Throwable e) {
            errRaw = new Failure(e);
        }
        String err = (String) (errRaw instanceof Failure ? null : errRaw);
        // True exactly when lastError yields a non-blank string; a throwing or blank lastError
        // gives false.
        if (err == null || StringUtils.isBlank(err)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isConnected() {
        // Reports the config's stayConnected flag as captured at construction, not the live tunnel
        // state.
        return this.allowInsecure;
    }

    @Override
    public final StreamConnection connect(int port, int id, String remoteKey) {
        Conn conn;
        try {
            conn = this.tunnel.dial(remoteKey, port, id);
        } catch (Exception e) {
            String msg = e.getMessage();
            String prefix = CodeHelpers.buildFiveParts(port, "AnyConnect dial ", remoteKey, ":", " failed: ").toString();
            Logs.warn(prefix, msg, e);
            // Unlike the listener methods, a failed dial is only logged and null is returned, so
            // callers must check for null.
            return null;
        }
        return new TunnelConnection(Objects.requireNonNull(conn));
    }

    @Override
    public final ResourceHandle getSlot(int port) {
        Listener bridge;
        try {
            bridge = this.tunnel.listenTCP(port);
        } catch (Exception e) {
            String suffix = e.getMessage();
            String message = StringFormatter.concat("AnyConnect listenTCP ", port, " failed: ", suffix);
            // The failure goes to Checks.throwIo; the return below is reached only if that call
            // returns.
            Checks.throwIo(message, e);
            return null;
        }
        return new DiscoveryAdapter(Objects.requireNonNull(bridge));
    }

    @Override
    public final UdpBridgeConn getCredentials() {
        UDPConn uDPConn;
        try {
            uDPConn = this.tunnel.listenUDP();
        } catch (Exception e) {
            String prefix = "AnyConnect listenUDP failed: ";
            String suffix = e.getMessage();
            Checks.throwIo(prefix + suffix, e);
            return null;
        }
        // Each call opens a new UDP listener on the tunnel; nothing is cached here.
        return new UdpBridgeConn(Objects.requireNonNull(uDPConn), (byte) 0);
    }

    @Override
    public final InetSocketAddress getRemoteAddress() {
        try {
            // Fast path without locking once the listener is running.
            InetSocketAddress current = this.socksAddress;
            if (current != null) {
                return current;
            }
            InetSocketAddress address;
            synchronized (this) {
                // Re-read under the lock so two racing callers start only one SOCKS listener.
                address = this.socksAddress;
                if (address == null) {
                    long port;
                    try {
                        port = this.tunnel.startSocksListener();
                    } catch (Exception e) {
                        throw new IOException("AnyConnect SOCKS5 listener failed: " + e.getMessage(), e);
                    }
                    // Bound on loopback only; the port comes back as a long and is narrowed to
                    // int.
                    InetSocketAddress socksAddr = new InetSocketAddress("127.0.0.1", (int) port);
                    this.socksAddress = socksAddr;
                    address = socksAddr;
                }
            }
            return address;
        } catch (Throwable t) {
            // An IOException escapes undeclared through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() {
        try {
            // Errors from closing the tunnel are discarded, so close never throws.
            this.tunnel.close();
        } catch (Throwable t) {
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
