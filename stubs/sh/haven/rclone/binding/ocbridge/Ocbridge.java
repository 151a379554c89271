package sh.haven.rclone.binding.ocbridge;

import go.Seq;

/**
 * Stand-in for the gomobile ocbridge (AnyConnect/ocserv as a Go library, not served): a tunnel
 * takes its config and dials through to the address asked for on this host (go.StandInTunnel);
 * no VPN server is asked, so the prompter is never called.
 */
public abstract class Ocbridge {
    private Ocbridge() {
    }

    public static void touch() {
        Seq.touch();
    }

    public static TunnelHandle startTunnelWithPrompter(String configJSON, Prompter prompter) {
        return new TunnelHandle(configJSON);
    }

    /** Ends the server-side session of the config; the stand-in holds none. */
    public static void endSession(String configJSON) {
    }
}
