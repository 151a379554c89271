package sh.haven.rclone.binding.yggbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile yggbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
