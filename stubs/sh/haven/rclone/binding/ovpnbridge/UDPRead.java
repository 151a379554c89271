package sh.haven.rclone.binding.ovpnbridge;

import go.StandInDatagram;

/** Stand-in for the gomobile ovpnbridge binding (not served), see go.StandInTunnel. */
public final class UDPRead extends StandInDatagram {
}
