package sh.haven.rclone.binding.mailbridge;

/** Stand-in for the gomobile mailbridge's result (see Mailbridge): a call's status and output. */
public final class MbResult {
    private long status;
    private String output;

    public final long getStatus() {
        return status;
    }

    public final void setStatus(long v) {
        status = v;
    }

    public final String getOutput() {
        return output;
    }

    public final void setOutput(String v) {
        output = v;
    }
}
