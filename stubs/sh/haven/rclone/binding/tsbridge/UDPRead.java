package sh.haven.rclone.binding.tsbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile tsbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
