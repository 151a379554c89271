package go;

/**
 * Stand-in for the gomobile bridges: one answer of an engine's RPC (see StandInMail,
 * StandInRclone), its status and output, which the native side puts in the bridge's result record
 * (MbResult, RbResult).
 */
public final class StandInReply {
    public final long status;
    public final String output;

    public StandInReply(long status, String output) {
        this.status = status;
        this.output = output;
    }
}
