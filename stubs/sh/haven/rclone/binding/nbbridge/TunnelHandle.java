package sh.haven.rclone.binding.nbbridge;

import go.StandInTunnel;

import java.io.IOException;

/**
 * Stand-in for the gomobile nbbridge (not served): a running tunnel, see go.StandInTunnel.
 * NetBird's SSH sign-in is a sign-in service: the stand-in holds no token and offers no sign-in.
 */
public final class TunnelHandle extends StandInTunnel {
    TunnelHandle(String config) {
        super(config);
    }

    public String cachedSSHJWT() {
        return "";
    }

    public SSHAuthInfo startSSHAuth(String clientID, long timeoutSeconds) {
        throw StandInTunnel.sneaky(new IOException("NetBird SSH sign-in is not available"));
    }

    public String waitSSHAuth(String clientID, long timeoutSeconds) {
        throw StandInTunnel.sneaky(new IOException("NetBird SSH sign-in is not available"));
    }

    public Conn dial(String target, long port, long timeout) {
        return new Conn(dialSocket(target, port, timeout));
    }

    public Listener listenTCP(long port) {
        return new Listener(listenSocket(port));
    }

    public UDPConn listenUDP() {
        return new UDPConn(udpSocket());
    }
}
