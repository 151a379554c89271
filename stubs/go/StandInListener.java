package go;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the gomobile bridges (see StandInTunnel): a TCP listener of a tunnel. Each bridge's
 * Listener is one of these, its accept giving the bridge's own Conn.
 */
public class StandInListener implements Seq.Proxy {
    private final ServerSocket server;

    protected StandInListener(ServerSocket server) {
        this.server = server;
    }

    protected Socket acceptSocket() {
        return StandInTunnel.accept(server);
    }

    public String addr() {
        return StandInTunnel.addr(server);
    }

    public void close() {
        StandInTunnel.close(server);
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }
}
