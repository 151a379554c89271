package sh.haven.rclone.binding.ocbridge;

import go.StandInTunnel;

/**
 * Stand-in for the gomobile ocbridge (not served): a running tunnel, see go.StandInTunnel.
 */
public final class TunnelHandle extends StandInTunnel {
    TunnelHandle(String config) {
        super(config);
    }

    public Conn dial(String host, long port, long timeoutMs) {
        return new Conn(dialSocket(host, port, timeoutMs));
    }

    public Listener listenTCP(long port) {
        return new Listener(listenSocket(port));
    }

    public UDPConn listenUDP() {
        return new UDPConn(udpSocket());
    }

    public String bindAddr() {
        return localAddress();
    }

    /** The tunnel's last error; the stand-in reaches no server, so it has none (""). */
    public String lastError() {
        return "";
    }
}
