package sh.haven.rclone.binding.tsbridge;

import go.StandInTunnel;

/**
 * Stand-in for the gomobile tsbridge (not served): a running tunnel, see go.StandInTunnel.
 */
public final class TunnelHandle extends StandInTunnel {
    TunnelHandle(String config) {
        super(config);
    }

    public Conn dial(String network, long port, long timeoutMs) {
        return new Conn(dialSocket(network, port, timeoutMs));
    }

    public UDPConn listenUDP() {
        return new UDPConn(udpSocket());
    }
}
