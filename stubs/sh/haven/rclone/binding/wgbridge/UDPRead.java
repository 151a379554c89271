package sh.haven.rclone.binding.wgbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile wgbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
