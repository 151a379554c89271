package sh.haven.rclone.binding.nbbridge;

import go.StandInConn;

import java.net.Socket;

/** Stand-in for the gomobile nbbridge binding (not served), see go.StandInTunnel. */
public final class Conn extends StandInConn {
    Conn(Socket socket) {
        super(socket);
    }
}
