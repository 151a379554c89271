package sh.haven.rclone.binding.ovpnbridge;

import go.StandInTunnel;

/**
 * Stand-in for the gomobile ovpnbridge (not served): a running tunnel, see go.StandInTunnel.
 */
public final class TunnelHandle extends StandInTunnel {
    TunnelHandle(String config) {
        super(config);
    }

    public Conn dial(String host, long port, long timeoutMs) {
        return new Conn(dialSocket(host, port, timeoutMs));
    }

    public UDPConn listenUDP() {
        return new UDPConn(udpSocket());
    }
}
