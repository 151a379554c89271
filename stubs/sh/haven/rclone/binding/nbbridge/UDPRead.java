package sh.haven.rclone.binding.nbbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile nbbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
