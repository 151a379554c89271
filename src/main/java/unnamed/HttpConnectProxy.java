/*
 * JSch HTTP proxy that hands socket creation to its ProxyConfig: connect asks the config for a
 * socket to the target host and port, ignoring the factory and timeout. connect must run before
 * the stream getters, which otherwise log an error and return null.
 */
package unnamed;

import com.jcraft.jsch.ProxyHTTP;
import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * HTTP CONNECT proxy for JSch whose socket is opened through a {@link ProxyConfig}.
 */
public final class HttpConnectProxy extends ProxyHTTP {
    public final ProxyConfig config;
    public ProxiedSocket socket;

    public HttpConnectProxy(ProxyConfig c) {
        super(c.host, c.port);
        this.config = c;
        // Credentials are set only for a non-empty user; a null password becomes an empty one.
        if (c.user != null && !c.user.isEmpty()) {
            setUserPasswd(c.user, c.password != null ? c.password : "");
        }
    }

    @Override
    public void connect(SocketFactory socketFactory, String host, int port, int timeout) {
        socket = config.createSocket(host, port);
    }

    @Override
    public InputStream getInputStream() {
        if (socket != null) {
            InputStream in = socket.getInputStream();
            if (in != null) return in;
        }
        Logger4.logError("HttpConnectProxy.connect() not called");
        return null;
    }

    @Override
    public OutputStream getOutputStream() {
        if (socket != null) {
            OutputStream out = socket.getOutputStream();
            if (out != null) return out;
        }
        Logger4.logError("HttpConnectProxy.connect() not called");
        return null;
    }

    @Override
    public Socket getSocket() {
        return socket;
    }

    @Override
    public void close() {
        // Close failures are swallowed, and clearing socket makes later getters treat the proxy as
        // unconnected.
        try { if (socket != null) socket.close(); } catch (Throwable t) {}
        socket = null;
    }
}
