/*
 * Socket facade whose real connection comes from a factory callback rather than the network stack.
 * connect asks the factory's connector for a socket on the factory port and stores it as the
 * delegate. Most getters and setters forward to that delegate once it exists and return fixed
 * defaults before that. close sets the closed flag, which then blocks connect, stream access and
 * option setters. The local address is always loopback, and the remote port is always the factory
 * port.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class DelegatingSocket extends Socket {
    /**
     * Volatile so that a close on one thread is seen by threads doing I/O or configuration.
     */
    public volatile boolean closed;
    /**
     * Null until connect runs, and it stays set after close.
     */
    public volatile Socket delegate;
    public final DelegateSocketFactory socketFactory;

    public DelegatingSocket(DelegateSocketFactory delegateSocketFactory) {
        this.socketFactory = delegateSocketFactory;
    }

    // The underlying socket is only created on connect.
    @Override
    public final void bind(SocketAddress socketAddress) {
    }

    @Override
    public final void close() {
        // A second close does nothing. The flag is set before the delegate is closed, and any
        // throwable from that close is swallowed, so close never throws.
        if (!this.closed) {
            this.closed = true;
            try {
                Socket socket = this.delegate;
                if (socket != null) {
                    socket.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void connect(SocketAddress socketAddress, int i) {
        if (!this.closed) {
            // The address and timeout are ignored; the connector receives only the factory port,
            // boxed. Another connect replaces the stored delegate.
            this.delegate = (Socket) this.socketFactory.connector.invoke(Integer.valueOf(this.socketFactory.port));
        } else {
            // A closed socket cannot be connected again.
            Unreachable.fail("Socket is closed");
        }
    }

    @Override
    public final InetAddress getInetAddress() {
        // Null before connect; after close it still reports the delegate's address.
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getInetAddress();
        }
        return null;
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // The closed check comes first, so a closed socket reports closed even if it never
        // connected.
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                return socket.getInputStream();
            }
            Unreachable.fail("Socket is not connected");
            return null;
        }
        Unreachable.fail("Socket is closed");
        return null;
    }

    @Override
    public final boolean getKeepAlive() throws SocketException {
        // Like the other option getters, this returns a fixed default (false, 0 or -1) until a
        // delegate exists.
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getKeepAlive();
        }
        return false;
    }

    @Override
    public final InetAddress getLocalAddress() {
        // Loopback regardless of the delegate's own local address.
        return InetAddress.getLoopbackAddress();
    }

    @Override
    public final int getLocalPort() {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getLocalPort();
        }
        // -1 matches the local port that an unbound Socket reports.
        return -1;
    }

    @Override
    public final boolean getOOBInline() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getOOBInline();
        }
        return false;
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                return socket.getOutputStream();
            }
            Unreachable.fail("Socket is not connected");
            return null;
        }
        Unreachable.fail("Socket is closed");
        return null;
    }

    @Override
    public final int getPort() {
        // Read from the factory, so it has a value even before connect or after close.
        return this.socketFactory.port;
    }

    @Override
    public final int getReceiveBufferSize() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getReceiveBufferSize();
        }
        return 0;
    }

    @Override
    public final SocketAddress getRemoteSocketAddress() {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getRemoteSocketAddress();
        }
        return null;
    }

    @Override
    public final boolean getReuseAddress() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getReuseAddress();
        }
        return false;
    }

    @Override
    public final int getSendBufferSize() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getSendBufferSize();
        }
        return 0;
    }

    @Override
    public final int getSoLinger() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getSoLinger();
        }
        // -1 reports SO_LINGER as disabled while no delegate exists.
        return -1;
    }

    @Override
    public final int getSoTimeout() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getSoTimeout();
        }
        return 0;
    }

    @Override
    public final boolean getTcpNoDelay() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getTcpNoDelay();
        }
        return false;
    }

    @Override
    public final int getTrafficClass() throws SocketException {
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getTrafficClass();
        }
        return 0;
    }

    @Override
    public final boolean isBound() {
        // Bound means a delegate exists, since bind itself does nothing; this stays true after
        // close.
        return this.delegate != null;
    }

    @Override
    public final boolean isClosed() {
        return this.closed;
    }

    @Override
    public final boolean isConnected() {
        // False before connect and after close.
        return (this.delegate == null || this.closed) ? false : true;
    }

    @Override
    public final boolean isInputShutdown() {
        Socket socket;
        // A closed socket reports both directions as shut down.
        return this.closed || ((socket = this.delegate) != null && socket.isInputShutdown());
    }

    @Override
    public final boolean isOutputShutdown() {
        Socket socket;
        return this.closed || ((socket = this.delegate) != null && socket.isOutputShutdown());
    }

    @Override
    public final void setKeepAlive(boolean z) throws SocketException {
        // As in every setter, an option set while closed or before connect is dropped rather than
        // stored, so a later delegate never receives it.
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setKeepAlive(z);
            }
        }
    }

    @Override
    public final void setOOBInline(boolean z) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setOOBInline(z);
            }
        }
    }

    @Override
    public final void setReceiveBufferSize(int i) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setReceiveBufferSize(i);
            }
        }
    }

    @Override
    public final void setReuseAddress(boolean z) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setReuseAddress(z);
            }
        }
    }

    @Override
    public final void setSendBufferSize(int i) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setSendBufferSize(i);
            }
        }
    }

    @Override
    public final void setSoLinger(boolean z, int i) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setSoLinger(z, i);
            }
        }
    }

    @Override
    public final void setSoTimeout(int i) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setSoTimeout(i);
            }
        }
    }

    @Override
    public final void setTcpNoDelay(boolean z) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setTcpNoDelay(z);
            }
        }
    }

    @Override
    public final void setTrafficClass(int i) throws SocketException {
        if (!this.closed) {
            Socket socket = this.delegate;
            if (socket != null) {
                socket.setTrafficClass(i);
            }
        }
    }

    @Override
    public final void shutdownInput() throws IOException {
        // Unlike the setters, this has no closed check and forwards whenever a delegate exists.
        Socket socket = this.delegate;
        if (socket != null) {
            socket.shutdownInput();
        }
    }

    @Override
    public final void shutdownOutput() throws IOException {
        Socket socket = this.delegate;
        if (socket != null) {
            socket.shutdownOutput();
        }
    }

    @Override
    public final void connect(SocketAddress socketAddress) {
        // Passes timeout 0 to the two-argument form, which ignores it.
        connect(socketAddress, 0);
    }
}
