package sh.haven.rclone.binding.yggbridge;

import go.StandInConn;

import java.net.Socket;

/** Stand-in for the gomobile yggbridge binding (not served), see go.StandInTunnel. */
public final class Conn extends StandInConn {
    Conn(Socket socket) {
        super(socket);
    }
}
