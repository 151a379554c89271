/*
 * Immutable status snapshot of a job: its id, two flags, an optional error text and a double
 * duration, with field-by-field equality, hashing and printing.
 */
package unnamed;

public final class SyncJobStatus {
    public final long jobId;
    public final boolean finished;
    public final boolean success;
    public final String error;
    public final double duration;

    public SyncJobStatus(long jobId, boolean finished, boolean success, String error, double duration) {
        this.jobId = jobId;
        this.finished = finished;
        this.success = success;
        // error may be null; equals and hashCode both allow it.
        this.error = error;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SyncJobStatus)) {
            return false;
        }
        SyncJobStatus syncJobStatus = (SyncJobStatus)object;
        if (this.jobId != syncJobStatus.jobId) {
            return false;
        }
        if (this.finished != syncJobStatus.finished) {
            return false;
        }
        if (this.success != syncJobStatus.success) {
            return false;
        }
        if (!Objects2.areEqual(this.error, syncJobStatus.error)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
        // hashCode uses Double.hashCode, which agrees with that.
        return Double.compare(this.duration, syncJobStatus.duration) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds id, finished and success into a running value in that order, e.g. jobId 5 starts
        // at 155; a null error then adds 0 before the final multiply by 31.
        int n = HashUtils.mixBoolean(HashUtils.mixBoolean(Long.hashCode(this.jobId) * 31, 31, this.finished), 31, this.success);
        String string = this.error;
        int n2 = (n + (string == null ? 0 : string.hashCode())) * 31;
        return Double.hashCode(this.duration) + n2;
    }

    @Override
    public final String toString() {
        long l = this.jobId;
        boolean bl = this.finished;
        boolean bl2 = this.success;
        String string = this.error;
        double d = this.duration;
        return "SyncJobStatus(jobId=" + l + ", finished=" + bl + ", success=" + bl2 + ", error=" + string + ", duration=" + d + ")";
    }
}
