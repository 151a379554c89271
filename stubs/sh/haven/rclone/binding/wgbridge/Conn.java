package sh.haven.rclone.binding.wgbridge;

import go.StandInConn;

import java.net.Socket;

/** Stand-in for the gomobile wgbridge binding (not served), see go.StandInTunnel. */
public final class Conn extends StandInConn {
    Conn(Socket socket) {
        super(socket);
    }
}
