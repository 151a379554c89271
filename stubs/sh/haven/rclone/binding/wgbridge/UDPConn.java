package sh.haven.rclone.binding.wgbridge;

import go.StandInUdp;

import java.net.DatagramSocket;

/** Stand-in for the gomobile wgbridge binding (not served), see go.StandInTunnel. */
public final class UDPConn extends StandInUdp {
    UDPConn(DatagramSocket socket) {
        super(socket);
    }

    public UDPRead readFrom(long maxSize, long timeout) {
        return receive(new UDPRead(), maxSize, timeout);
    }
}
