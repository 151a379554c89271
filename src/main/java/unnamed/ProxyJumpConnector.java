package unnamed;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * JSch proxy that reaches the next host through an already connected jump-host session: the
 * connection is a direct-tcpip channel opened on the jump host (ssh -J).
 */
public final class ProxyJumpConnector implements Proxy {
    public final Session jumpSession;
    /** Set when the jump host did not answer the channel open in time. */
    public boolean timedOut;
    public Channel channel;
    public InputStream input;
    public OutputStream output;

    public ProxyJumpConnector(Session jumpSession) {
        this.jumpSession = jumpSession;
    }

    @Override
    public void connect(SocketFactory socketFactory, String host, int port, int timeout) throws Exception {
        Channel forwarder = jumpSession.getStreamForwarder(host, port);
        // The streams must be taken before the channel connects, or early data is lost.
        input = forwarder.getInputStream();
        output = forwarder.getOutputStream();
        channel = forwarder;
        long started = System.nanoTime();
        try {
            forwarder.connect(timeout);
        } catch (JSchException e) {
            // JSch reports a refused open and an unanswered one alike ("channel is not opened."):
            // only the time spent tells a timeout, which the jump task records, logs and closes.
            if (timeout > 0 && (System.nanoTime() - started) / 1_000_000L >= timeout) {
                new ProxyJumpTask(this, host, port, timeout, forwarder, (byte) 0).produce();
            } else {
                try {
                    forwarder.disconnect();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
    }

    @Override
    public InputStream getInputStream() {
        return input;
    }

    @Override
    public OutputStream getOutputStream() {
        return output;
    }

    /** There is no socket of its own: the bytes travel inside the jump host's connection. */
    @Override
    public Socket getSocket() {
        return null;
    }

    @Override
    public void close() {
        Channel current = channel;
        channel = null;
        if (current != null) {
            current.disconnect();
        }
    }
}
