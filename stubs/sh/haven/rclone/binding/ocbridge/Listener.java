package sh.haven.rclone.binding.ocbridge;

import go.StandInListener;

import java.net.ServerSocket;

/** Stand-in for the gomobile ocbridge binding (not served), see go.StandInTunnel. */
public final class Listener extends StandInListener {
    Listener(ServerSocket server) {
        super(server);
    }

    public Conn accept() {
        return new Conn(acceptSocket());
    }
}
