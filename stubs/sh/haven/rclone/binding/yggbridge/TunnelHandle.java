package sh.haven.rclone.binding.yggbridge;

import go.StandInTunnel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the gomobile yggbridge (not served): a running node, see go.StandInTunnel. Its
 * network is this host, so its address is loopback; its key is the SHA-256 of its config, stable
 * for one config as a real node's key is.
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

    public String publicKey() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(config.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String subnet() {
        return localAddress() + "/32";
    }
}
