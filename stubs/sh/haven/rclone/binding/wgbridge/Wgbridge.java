package sh.haven.rclone.binding.wgbridge;

import go.Seq;

/**
 * Stand-in for the gomobile wgbridge (WireGuard as a Go library, not served): a tunnel takes its
 * config and dials through to the address asked for on this host (go.StandInTunnel). The first
 * commit's generated wgbridge classes stay waiting, replaced by these.
 */
public abstract class Wgbridge {
    private Wgbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnel(String configJSON) {
        return new TunnelHandle(configJSON);
    }

    /** The network handle chooses the underlay; the stand-in has one, this host. */
    public static TunnelHandle startTunnelOnNetwork(String configJSON, long networkHandle) {
        return new TunnelHandle(configJSON);
    }
}
