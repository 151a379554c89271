package sh.haven.rclone.binding.tsbridge;

import go.StandInConn;

import java.net.Socket;

/** Stand-in for the gomobile tsbridge binding (not served), see go.StandInTunnel. */
public final class Conn extends StandInConn {
    Conn(Socket socket) {
        super(socket);
    }
}
