package sh.haven.rclone.binding.tsbridge;

import go.Seq;

/**
 * Stand-in for the gomobile tsbridge (Tailscale as a Go library, not served): a tunnel takes its
 * state directory, host name, auth key and control URL and dials through to the address asked for
 * on this host (go.StandInTunnel); no control server is asked. The first commit's generated
 * tsbridge classes stay waiting, replaced by these.
 */
public abstract class Tsbridge {
    private Tsbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnel(String stateDir, String hostname, String authKey, String controlURL) {
        return new TunnelHandle(stateDir + "\n" + hostname + "\n" + authKey + "\n" + controlURL);
    }
}
