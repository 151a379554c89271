package sh.haven.rclone.binding.ovpnbridge;

import go.Seq;

/**
 * Stand-in for the gomobile ovpnbridge (OpenVPN as a Go library, not served): a tunnel takes its
 * profile and dials through to the address asked for on this host (go.StandInTunnel).
 */
public abstract class Ovpnbridge {
    private Ovpnbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnel(String configJSON) {
        return new TunnelHandle(configJSON);
    }
}
