/*
 * Binds a server socket to the loopback address, records the port it actually got, and tears
 * everything down in a single close. The bound socket, the client list and the closed flag are
 * public, shared state. Close detaches the session's listener, closes the server socket, closes
 * each listed client and then empties the list.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A serial session's TCP bridge on loopback: bytes a client sends go to the session, bytes the
 * session reads go to every client.
 */
public final class LoopbackServer implements Closeable {
    public final SerialBridgeTarget listener;
    public final ServerSocket serverSocket;
    /**
     * Holds Socket objects untyped; iterating a copy-on-write list walks a snapshot, so sockets
     * added meanwhile cannot break the loop in close.
     */
    public final CopyOnWriteArrayList clients;
    public final AtomicBoolean closed;
    public final int localPort;
    /** The same bound port, under the name the bridge's thread takes it by. */
    public final int port;

    public LoopbackServer(SerialBridgeTarget listener, int port) throws IOException {
        this.listener = listener;
        this.serverSocket = new ServerSocket();
        this.clients = new CopyOnWriteArrayList();
        this.closed = new AtomicBoolean(false);

        try {
            this.serverSocket.setReuseAddress(true);
            this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException | RuntimeException e) {
            try {
                this.serverSocket.close();
            } catch (IOException suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        // When port is 0 the system picks a free port, and this reads back the one chosen.
        this.localPort = this.serverSocket.getLocalPort();
        this.port = this.localPort;

    }

    @Override
    public final void close() {
        // Only the first caller flips the flag and runs the teardown; later calls return at once.
        if (this.closed.compareAndSet(false, true)) {

            this.listener.setListener(null);


            ServerSocket cp = serverSocket;
            try {
                cp.close();
            } catch (Throwable t) {

            }

            CopyOnWriteArrayList lst = clients;
            for (Object c : lst) {
                Socket sock = (Socket)c;
                try {
                    sock.close();
                } catch (Throwable t) {

                }
            }

            lst.clear();

        }
    }
}
