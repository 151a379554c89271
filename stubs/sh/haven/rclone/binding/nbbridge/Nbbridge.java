package sh.haven.rclone.binding.nbbridge;

import go.Seq;

/**
 * Stand-in for the gomobile nbbridge (NetBird as a Go library, not served): a tunnel takes its
 * setup key and settings and dials through to the address asked for on this host
 * (go.StandInTunnel); no management server is asked. The first commit's generated nbbridge
 * classes stay waiting, replaced by these.
 */
public abstract class Nbbridge {
    private Nbbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnel(String setupKey, String stateDir, String sshHost, String user, boolean enabled) {
        return new TunnelHandle(setupKey + "\n" + stateDir + "\n" + sshHost + "\n" + user + "\n" + enabled);
    }
}
