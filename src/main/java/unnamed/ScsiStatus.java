package unnamed;

/**
 * The outcome of one mass-storage command: the status byte of its status wrapper (0 passed,
 * 1 failed, 2 phase error), under both names its readers use, and the data residue.
 */
public final class ScsiStatus {
    public final int tag;
    public final int residue;
    public final int status;
    public final int code;

    public ScsiStatus(int tag, int residue, int status) {
        this.tag = tag;
        this.residue = residue;
        this.status = status;
        this.code = status;
    }

    @Override
    public String toString() {
        return "ScsiStatus(tag=" + tag + ", status=" + status + ", residue=" + residue + ")";
    }
}
