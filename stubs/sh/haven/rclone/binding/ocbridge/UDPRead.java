package sh.haven.rclone.binding.ocbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile ocbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
