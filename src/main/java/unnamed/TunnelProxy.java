package unnamed;

import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.SocketFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class TunnelProxy implements Proxy {
    public StreamConnection socket;
    public final ConnectionTransport tunnelFactory;

    public TunnelProxy(ConnectionTransport connectionTransport) {
        this.tunnelFactory = connectionTransport;
    }

    @Override
    public final void close() {
        StreamConnection streamConnection = this.socket;
        if (streamConnection != null) {
            streamConnection.close();
        }
        // Cleared even when already null, so the stream getters throw after close until connect
        // runs again.
        this.socket = null;
    }

    @Override
    public final void connect(SocketFactory socketFactory, String str, int i, int i2) {
        // Null host check before any tunnel is opened.
        str.getClass();
        // The timeout never goes below 30000. For example, 0 or 5000 becomes 30000, while 60000
        // stays 60000.
        this.socket = this.tunnelFactory.connect(i, Math.max(i2, 30000), str);
    }

    @Override
    public final InputStream getInputStream() {
        StreamConnection streamConnection = this.socket;
        if (streamConnection != null) {
            InputStream inputStream = streamConnection.getInputStream();
            if (inputStream != null) {
                return inputStream;
            }
        }
        // Reached before connect, after close, or when the connection has no input stream.
        Preconditions.throwIllegalStateMessage("TunnelProxy.connect() not called");
        return null;
    }

    @Override
    public final OutputStream getOutputStream() {
        StreamConnection streamConnection = this.socket;
        if (streamConnection != null) {
            OutputStream outputStream = streamConnection.getOutputStream();
            if (outputStream != null) {
                return outputStream;
            }
        }
        Preconditions.throwIllegalStateMessage("TunnelProxy.connect() not called");
        return null;
    }

    @Override
    public final Socket getSocket() {
        return null;
    }
}
