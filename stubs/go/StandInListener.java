package go;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the gomobile bridges (see StandInTunnel): a TCP listener of a tunnel. The ocbridge
 * and ovpnbridge Listener are these, their accept giving the bridge's own Conn.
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
