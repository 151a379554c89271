package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** A Socket whose streams are those of a connection dialled through a tunnel. */
public class TunnelSocket extends Socket {
    protected volatile StreamConnection connection;
    protected String host;
    protected int port;
    private volatile boolean closed;

    public TunnelSocket(StreamConnection connection, String host, int port) {
        this.connection = connection;
        this.host = host;
        this.port = port;
    }

    private StreamConnection open() throws IOException {
        StreamConnection c = connection;
        if (closed) throw new IOException("Socket is closed");
        if (c == null) throw new IOException("Socket is not connected");
        return c;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return open().getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return open().getOutputStream();
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public boolean isConnected() {
        return connection != null;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() throws IOException {
        if (closed) return;
        closed = true;
        StreamConnection c = connection;
        if (c != null) c.close();
        super.close();
    }
}
