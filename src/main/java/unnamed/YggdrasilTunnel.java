/*
 * Adapts a Yggdrasil mesh tunnel handle to ConnectionTransport. The constructor starts the tunnel
 * from a JSON config. The methods dial TCP peers, report the node's local address, open UDP and
 * TCP listeners on the mesh and expose a SOCKS5 proxy on loopback. Failures to start, dial or
 * listen become IOExceptions with a descriptive message, and methods that cannot declare them
 * rethrow them unchecked through sneakyThrow. The SOCKS address is created on first request and
 * then shared by every later caller.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

import sh.haven.rclone.binding.yggbridge.Conn;
import sh.haven.rclone.binding.yggbridge.Listener;
import sh.haven.rclone.binding.yggbridge.TunnelHandle;
import sh.haven.rclone.binding.yggbridge.UDPConn;
import sh.haven.rclone.binding.yggbridge.Yggbridge;

public final class YggdrasilTunnel implements ConnectionTransport {
    public final TunnelHandle handle;
    public volatile InetSocketAddress socksAddress;

    public YggdrasilTunnel(String configJson) {
        TunnelHandle tunnelHandle;
        try {
            tunnelHandle = Yggbridge.startTunnel(configJson);
        }
        catch(Exception exception) {
            PrimitiveConfigFactory.throwIo("Failed to start Yggdrasil tunnel: " + exception.getMessage(), exception);
            // If throwIo returns instead of throwing, throw null raises NullPointerException, so
            // no instance is ever built without a handle.
            throw null;
        }
        this.handle = tunnelHandle;
    }

    @Override  // unnamed.TunnelHolder
    public final String getLabel() {
        Object result;
        try {
            result = this.handle.localAddress();
        }
        catch(Throwable throwable) {
            result = new FailureResult(throwable);
        }
        // Any Throwable from localAddress, a null result and a blank address such as "  " all give
        // null.
        String address = (String) (result instanceof FailureResult ? null : result);
        if(address != null && !StringUtils.isBlank(address)) {
            return address;
        }
        return null;
    }

    @Override  // unnamed.TunnelHolder
    public final StreamConnection connect(int port, int timeoutMs, String host) {
        try {
            Conn conn;
            try {
                // The binding takes the host first, then the port and the timeout, unlike this
                // method's own parameter order.
                conn = this.handle.dial(host, port, timeoutMs);
            }
            catch(Exception exception) {
                String message = exception.getMessage();
                String detail = message == null ? "unknown error" : message;
                String text = "Yggdrasil dial " + host + ":" + port + " failed: " + detail;
                // A dial timeout gets peer-reachability guidance appended. For host h, port 22 and
                // a message containing that phrase, the text is "Yggdrasil dial h:22 failed: "
                // plus the message, then the guidance.
                if(message != null && StringUtils.contains(message, "context deadline exceeded", false)) {
                    text = text.concat(". The mesh node could not reach that address within the dial timeout. Yggdrasil needs at least one working peer link: if the configured peers are LAN-only addresses, they are unreachable from a remote network. Connect the phone to that LAN, or add a public peer both ends can reach.");
                }
                throw new IOException(text, exception);
            }
            return new TunnelConnection(conn);
        }
        catch(Throwable throwable) {
            // The IOException built above is caught here too and rethrown unchanged, so callers
            // receive it although the method declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override  // unnamed.TunnelHolder
    public final void close() {
        try {
            // Errors from closing the handle are discarded, so close itself does not throw.
            this.handle.close();
        }
        catch(Throwable ignored) {
        }
    }

    @Override  // unnamed.TunnelHolder
    public final InetSocketAddress getRemoteAddress() {
        try {
            // Fast path without locking; because socksAddress is volatile, a value stored inside
            // the synchronized block is seen fully built.
            InetSocketAddress address = this.socksAddress;
            if(address != null) {
                return address;
            }
            InetSocketAddress created;
            synchronized(this) {
                // Re-read under the lock so that two racing callers start the listener only once.
                created = this.socksAddress;
                if(created == null) {
                    long listenerPort;
                    try {
                        listenerPort = this.handle.startSocksListener();
                    }
                    catch(Exception exception) {
                        // On failure socksAddress stays null, so a later call tries to start the
                        // listener again.
                        throw new IOException("Yggdrasil SOCKS5 listener failed: " + exception.getMessage(), exception);
                    }
                    // The listener port arrives as a long and is narrowed to int for the loopback
                    // address.
                    created = new InetSocketAddress("127.0.0.1", ((int)listenerPort));
                    this.socksAddress = created;
                }
            }
            return created;
        }
        catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override  // unnamed.TunnelHolder
    public final UdpBridgeConn getCredentials() {
        UDPConn udpConn;
        try {
            udpConn = this.handle.listenUDP();
        }
        catch(Exception exception) {
            PrimitiveConfigFactory.throwIo("Yggdrasil listenUDP failed: " + exception.getMessage(), exception);
            // Reached only if throwIo returns; the caller then gets null instead of a connection.
            return null;
        }
        return new UdpBridgeConn(udpConn, ((byte)5));
    }

    @Override  // unnamed.TunnelHolder
    public final ResourceHandle getSlot(int port) {
        Listener listener;
        try {
            listener = this.handle.listenTCP(port);
        }
        catch(Exception exception) {
            PrimitiveConfigFactory.throwIo("Yggdrasil listenTCP " + port + " failed: " + exception.getMessage(), exception);
            return null;
        }
        return new TunnelResourceHandle(listener, ((byte)11));
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
