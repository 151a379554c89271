/*
 * Creates JSch sockets that always leave from one local address. The host name is resolved once at
 * construction, and each socket is bound to that address before it connects with the given
 * timeout. A failure in bind or connect closes the socket and rethrows the error, mostly as a
 * JSchException whose message names both ends. createSocket declares no checked exceptions, so
 * sneakyThrow passes them on unchecked. The stream getters return the socket's own streams.
 */
package unnamed;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class LocalBindSocketFactory implements SocketFactory {
    public final String localHost;
    public final int timeout;
    public final InetAddress localAddress;

    public LocalBindSocketFactory(String localHost, int timeout) throws UnknownHostException {
        this.localHost = localHost;
        this.timeout = timeout;
        // Resolving here means an unknown host fails the constructor with UnknownHostException
        // rather than each later connect.
        this.localAddress = InetAddress.getByName(localHost);
    }

    @Override
    public final Socket createSocket(String host, int port) {
        try {
            final Socket socket = new Socket();
            try {
                // Port 0 lets the system pick a free local port, so only the address is fixed.
                socket.bind(new InetSocketAddress(localAddress, 0));
            } catch (final IOException e) {
                try {
                    socket.close();
                } catch (final IOException unused) {
                }
                // Only BindException is wrapped; any other IOException is rethrown unchanged after
                // the close above.
                if (e instanceof BindException) {
                    throw new JSchException("bind failed: cannot bind to local address " + localHost, e);
                }
                throw e;
            }

            try {
                socket.connect(new InetSocketAddress(host, port), timeout);
            } catch (final Exception e) {
                try {
                    socket.close();
                } catch (final IOException unused) {
                }

                // Falls back to the exception's class name when it has no message, so the wrapped
                // exception still carries some text.
                String s = e.getMessage();
                if (s == null) s = e.getClass().getSimpleName();
                // With localHost lo, host srv and port 22, a timeout reads "timeout: socket is not
                // established (lo → srv:22)".
                throw (e instanceof SocketTimeoutException) ? new JSchException("timeout: socket is not established (" + localHost + " \u2192 " + host + ":" + port + ")", e)
                : (e instanceof BindException) ? new JSchException("bind failed: cannot connect from local address " + localHost + " to " + host + ":" + port, e)
                : new JSchException(s, e);
            }

            return socket;
        } catch (Throwable thrown) {
            // checked exceptions are passed on without being declared
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final InputStream getInputStream(Socket socket) throws IOException {
        //noinspection ConstantConditions
        return socket.getInputStream();
    }

    @Override
    public final OutputStream getOutputStream(Socket socket) throws IOException {
        //noinspection ConstantConditions
        return socket.getOutputStream();
    }

    /**
     * The cast to the type variable T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type is never produced and only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
