package sh.haven.rclone.binding.rcbridge;

/** Stand-in for the gomobile rcbridge's result (see Rcbridge): an rc call's HTTP status and body. */
public final class RbResult {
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
