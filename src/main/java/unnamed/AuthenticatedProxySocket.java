/*
 * Adapts a JSch SOCKS5 proxy so the tunnel socket comes from a ProxyConfig rather than from the
 * base class. The constructor gives the proxy host and port to the base class and registers
 * credentials. connect then builds the socket through the config, and the stream getters and close
 * all work on that one socket field. Callers must call connect before asking for streams.
 */
package unnamed;

import com.jcraft.jsch.ProxySOCKS5;
import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/* SOCKS5 proxy for JSch whose socket is opened through the given ProxyConfig. */
public final class AuthenticatedProxySocket extends ProxySOCKS5 {

    /**
     * Null until connect runs, and null again after close.
     */
    public ProxiedSocket socket;
    public final ProxyConfig config;

    public AuthenticatedProxySocket(ProxyConfig config) {
        super(config.host, config.port);
        this.config = config;
        // Credentials are set only for a non-empty username, and a null password is sent as an
        // empty string.
        if (config.username != null && !config.username.isEmpty()) {
            setUserPasswd(config.username, config.password != null ? config.password : "");
        }
    }

    @Override
    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (Throwable ignored) {
        }
        // Cleared even when closing threw, so later getter calls log an error and return null.
        socket = null;
    }

    @Override
    public void connect(SocketFactory socket_factory, String host, int port, int timeout)
    {
        if(host==null) throw new NullPointerException();
        // The socket factory and timeout are ignored, and the config alone opens the socket to the
        // target host and port.
        this.socket = config.createSocket(host, port);
    }

    @Override
    public InputStream getInputStream() {
        if (socket != null) {
            InputStream inputStream = socket.getInputStream();
            if (inputStream != null) {
                return inputStream;
            }
        }
        // Reached when connect never ran, when close already ran, or when the socket gave no
        // stream.
        Logger4.logError("AuthenticatedProxy.connect() not called");
        return null;
    }

    @Override
    public OutputStream getOutputStream() {
        if (socket != null) {
            OutputStream outputStream = socket.getOutputStream();
            if (outputStream != null) {
                return outputStream;
            }
        }
        Logger4.logError("AuthenticatedProxy.connect() not called");
        return null;
    }

    @Override
    public Socket getSocket() {
        return socket;
    }
}
