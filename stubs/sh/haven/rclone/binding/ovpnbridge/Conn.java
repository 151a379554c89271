package sh.haven.rclone.binding.ovpnbridge;

import go.StandInConn;

import java.net.Socket;

/** Stand-in for the gomobile ovpnbridge binding (not served), see go.StandInTunnel. */
public final class Conn extends StandInConn {
    Conn(Socket socket) {
        super(socket);
    }
}
