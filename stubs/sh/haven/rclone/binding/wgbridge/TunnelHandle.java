package sh.haven.rclone.binding.wgbridge;

import go.StandInTunnel;

/**
 * Stand-in for the gomobile wgbridge (not served): a running tunnel, see go.StandInTunnel.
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

    public Listener listenTCP(long localPort) {
        return new Listener(listenSocket(localPort));
    }

    public String bindAddr() {
        return localAddress();
    }
}
