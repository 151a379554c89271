package sh.haven.rclone.binding.yggbridge;

import go.Seq;

/**
 * Stand-in for the gomobile yggbridge (Yggdrasil as a Go library, not served): a node takes its
 * config and dials through to the address asked for on this host (go.StandInTunnel); no peer is
 * contacted. The first commit's generated yggbridge classes stay waiting, replaced by these.
 */
public abstract class Yggbridge {
    private Yggbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnel(String identityPEM) {
        return new TunnelHandle(identityPEM);
    }
}
