/*
 * Acts as a plain Socket but owns no connection until connect, which turns the endpoint into a
 * host string and port, asks the ProxyConfig factory for the real socket and keeps it in delegate.
 * Later calls are forwarded to delegate when there is one; before that, getters return fixed
 * defaults. Read timeout, no-delay and keep-alive set early are remembered and applied at connect,
 * while other options set early are dropped. The volatile closed flag is checked again after
 * connect, so a close from another thread is not lost.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class DelegatingSocket2 extends Socket {

    public final ProxyConfig factory;
    public volatile Socket delegate;
    public volatile boolean closed;
    public volatile Integer soTimeout;
    public volatile Boolean tcpNoDelay;
    public volatile Boolean keepAlive;

    public DelegatingSocket2(ProxyConfig factory) {
        this.factory = factory;
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        // A timeout of 0 always keeps the factory unchanged.
        connect(endpoint, 0);
    }

    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        if (closed) {
            Failures.fail("Socket is closed");
            return;
        }
        // Only InetSocketAddress endpoints are accepted; anything else goes to
        // ValueFailures.failWith.
        InetSocketAddress addr = endpoint instanceof InetSocketAddress
                ? (InetSocketAddress) endpoint : null;
        if (addr == null) {
            ValueFailures.failWith(endpoint, "Unsupported endpoint: ");
            return;
        }
        // getHostString gives the name or literal as it was given, without a reverse lookup; the
        // address form is used only when it is null.
        String host = addr.getHostString();
        if (host == null) {
            InetAddress a = addr.getAddress();
            host = a != null ? a.getHostAddress() : null;
            if (host == null) {
                Failures.fail("Unresolved endpoint host");
                return;
            }
        }
        // A connect timeout that differs from the factory's own gets a copy of the factory with that timeout
        var effective = timeout > 0 && timeout != factory.d
                ? new ProxyConfig(factory.a, factory.b, factory.c, timeout, factory.e, factory.f)
                : factory;
        // Worked case: with factory.d at 10000, a timeout of 5000 builds a copy whose fourth
        // constructor argument is 5000, while 0 or 10000 reuses factory.
        var s = effective.createSocket(host, addr.getPort());
        // Each remembered option is applied on its own and its failure is swallowed, so one
        // rejected option does not abort the connect.
        var st = soTimeout; if (st != null) try { s.setSoTimeout(st); } catch (Throwable ignored) {}
        var ntd = tcpNoDelay; if (ntd != null) try { s.setTcpNoDelay(ntd); } catch (Throwable ignored) {}
        var ka = keepAlive; if (ka != null) try { s.setKeepAlive(ka); } catch (Throwable ignored) {}
        delegate = s;
        // delegate is published before closed is checked again: a close that ran during
        // createSocket found no delegate, so the new socket is closed here.
        if (closed) try { s.close(); } catch (Throwable ignored) {}
    }

    /**
     * Bind requests are ignored; the local address is whatever the socket from createSocket ends
     * up with.
     */
    @Override
    public void bind(SocketAddress bindpoint) {

    }

    @Override
    public void close() {
        // Only the first close closes the delegate, and errors from it are swallowed.
        if (!closed) {
            closed = true;
            try { var s = delegate; if (s != null) s.close(); } catch (Throwable ignored) {}
        }
    }

    @Override
    public InetAddress getInetAddress() {
        var s = delegate; return s != null ? s.getInetAddress() : null;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Closed is checked before connected, so after close the failure reports a closed socket
        // even if no connect ever happened.
        if (closed) {
            Failures.fail("Socket is closed");
            return null;
        }
        var s = delegate;
        if (s == null) {
            Failures.fail("Socket is not connected");
            return null;
        }
        return s.getInputStream();
    }

    @Override public boolean getKeepAlive() throws SocketException {
        // A live delegate wins; before connect the remembered value is reported, or false if it
        // was never set.
        var s = delegate; if (s != null) return s.getKeepAlive();
        var k = keepAlive; return k != null && k;
    }

    @Override public InetAddress getLocalAddress() {
        var s = delegate; if (s != null) { var a = s.getLocalAddress(); if (a != null) return a; }
        // Falls back to the loopback address, not null, when unconnected.
        return InetAddress.getLoopbackAddress();
    }

    @Override public int getLocalPort() {
        // Gives -1 before connect, while getPort gives 0 for the same case.
        var s = delegate; return s != null ? s.getLocalPort() : -1;
    }

    @Override public SocketAddress getLocalSocketAddress() {
        var s = delegate; return s != null ? s.getLocalSocketAddress() : null;
    }

    @Override public boolean getOOBInline() throws SocketException {
        var s = delegate; return s != null && s.getOOBInline();
    }

    @Override public OutputStream getOutputStream() throws IOException {
        if (closed) {
            Failures.fail("Socket is closed");
            return null;
        }
        var s = delegate;
        if (s == null) {
            Failures.fail("Socket is not connected");
            return null;
        }
        return s.getOutputStream();
    }

    @Override public int getPort() {
        var s = delegate; return s != null ? s.getPort() : 0;
    }

    @Override public SocketAddress getRemoteSocketAddress() {
        var s = delegate; return s != null ? s.getRemoteSocketAddress() : null;
    }

    @Override public boolean getReuseAddress() throws SocketException {
        var s = delegate; return s != null && s.getReuseAddress();
    }

    @Override public int getSoLinger() throws SocketException {
        var s = delegate; return s != null ? s.getSoLinger() : -1;
    }

    @Override public int getSoTimeout() throws SocketException {
        var s = delegate; if (s != null) return s.getSoTimeout();
        var t = soTimeout; return t != null ? t : 0;
    }

    @Override public boolean getTcpNoDelay() throws SocketException {
        var s = delegate; if (s != null) return s.getTcpNoDelay();
        var t = tcpNoDelay; return t != null && t;
    }

    @Override public boolean isBound() {
        var s = delegate; return s != null && s.isBound();
    }

    @Override public boolean isClosed() {
        // close marks the socket closed even when no delegate exists yet.
        if (closed) return true;
        var s = delegate; return s != null && s.isClosed();
    }

    @Override public boolean isConnected() {
        // Reports false after close even if the delegate still reports connected.
        var s = delegate; return s != null && s.isConnected() && !closed;
    }

    @Override public boolean isInputShutdown() {
        if (closed) return true;
        var s = delegate; return s != null && s.isInputShutdown();
    }

    @Override public boolean isOutputShutdown() {
        if (closed) return true;
        var s = delegate; return s != null && s.isOutputShutdown();
    }

    @Override public void setKeepAlive(boolean on) throws SocketException {
        keepAlive = on;
        var s = delegate; if (s != null) s.setKeepAlive(on);
    }

    @Override public void setOOBInline(boolean on) throws SocketException {
        // Unlike keep-alive, no-delay and timeout, this option is not remembered, so setting it
        // before connect has no effect.
        var s = delegate; if (s != null) s.setOOBInline(on);
    }

    @Override public void setReceiveBufferSize(int size) throws SocketException {
        var s = delegate; if (s != null) s.setReceiveBufferSize(size);
    }

    @Override public void setReuseAddress(boolean on) throws SocketException {
        var s = delegate; if (s != null) s.setReuseAddress(on);
    }

    @Override public void setSendBufferSize(int size) throws SocketException {
        var s = delegate; if (s != null) s.setSendBufferSize(size);
    }

    @Override public void setSoLinger(boolean on, int linger) throws SocketException {
        var s = delegate; if (s != null) s.setSoLinger(on, linger);
    }

    /**
     * Stored before forwarding so that a later connect applies the timeout to the new socket.
     */
    @Override public void setSoTimeout(int timeout) throws SocketException {
        this.soTimeout = timeout;
        var s = delegate; if (s != null) s.setSoTimeout(timeout);
    }

    @Override public void setTcpNoDelay(boolean on) throws SocketException {
        this.tcpNoDelay = on;
        var s = delegate; if (s != null) s.setTcpNoDelay(on);
    }

    @Override public void setTrafficClass(int tc) throws SocketException {
        var s = delegate; if (s != null) s.setTrafficClass(tc);
    }

    /**
     * Before connect there is nothing to shut down, so the call does nothing.
     */
    @Override public void shutdownInput() throws IOException {
        var s = delegate; if (s != null) s.shutdownInput();
    }

    @Override public void shutdownOutput() throws IOException {
        var s = delegate; if (s != null) s.shutdownOutput();
    }
}
