package sh.haven.rclone.binding.nbbridge;

import go.StandInListener;

import java.net.ServerSocket;

/** Stand-in for the gomobile nbbridge binding (not served), see go.StandInTunnel. */
public final class Listener extends StandInListener {
    Listener(ServerSocket server) {
        super(server);
    }

    public Conn accept() {
        return new Conn(acceptSocket());
    }
}
