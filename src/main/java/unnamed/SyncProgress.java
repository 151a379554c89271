/*
 * Immutable snapshot of a sync job's progress counters and outcome, with value semantics. equals
 * compares all fifteen fields, hashCode folds them in declaration order with multiplier 31, and
 * toString prints each as name=value. errorMessage is the only reference field whose null is
 * tolerated by equals and hashCode, while mode is dereferenced by hashCode.
 */
package unnamed;

public final class SyncProgress
{
    public final long jobId;
    public final SyncMode mode;
    public final long bytes;
    public final long totalBytes;
    /**
     * Compared with Double.compare, so two NaN speeds count as equal while 0.0 and -0.0 do not.
     */
    public final double speed;
    public final long eta;
    public final int transfersCompleted;
    public final int totalTransfers;
    public final int errors;
    public final int deletes;
    public final int deletedDirs;
    public final boolean finished;
    public final boolean success;
    /**
     * May be null: equals uses a null-aware comparison, and hashCode counts a null message as 0.
     */
    public final String errorMessage;
    public final boolean dryRun;
    
    public SyncProgress(final long jobId, final SyncMode mode, final long bytes, final long totalBytes, final double speed, final long eta, final int transfersCompleted, final int totalTransfers, final int errors, final int deletes, final int deletedDirs, final boolean finished, final boolean success, final String errorMessage, final boolean dryRun) {
        this.jobId = jobId;
        this.mode = mode;
        this.bytes = bytes;
        this.totalBytes = totalBytes;
        this.speed = speed;
        this.eta = eta;
        this.transfersCompleted = transfersCompleted;
        this.totalTransfers = totalTransfers;
        this.errors = errors;
        this.deletes = deletes;
        this.deletedDirs = deletedDirs;
        this.finished = finished;
        this.success = success;
        this.errorMessage = errorMessage;
        this.dryRun = dryRun;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncProgress)) {
            return false;
        }
        final SyncProgress syncProgress = (SyncProgress)o;
        // Checks run in declaration order and return false at the first mismatch. A field added to
        // the class must also be added here, in hashCode and in toString so that equal snapshots
        // keep equal hashes.
        if (this.jobId != syncProgress.jobId) {
            return false;
        }
        if (this.mode != syncProgress.mode) {
            return false;
        }
        if (this.bytes != syncProgress.bytes) {
            return false;
        }
        if (this.totalBytes != syncProgress.totalBytes) {
            return false;
        }
        if (Double.compare(this.speed, syncProgress.speed) != 0) {
            return false;
        }
        if (this.eta != syncProgress.eta) {
            return false;
        }
        if (this.transfersCompleted != syncProgress.transfersCompleted) {
            return false;
        }
        if (this.totalTransfers != syncProgress.totalTransfers) {
            return false;
        }
        if (this.errors != syncProgress.errors) {
            return false;
        }
        if (this.deletes != syncProgress.deletes) {
            return false;
        }
        if (this.deletedDirs != syncProgress.deletedDirs) {
            return false;
        }
        if (this.finished != syncProgress.finished) {
            return false;
        }
        if (this.success != syncProgress.success) {
            return false;
        }
        if (!Objects2.areEqual(this.errorMessage, syncProgress.errorMessage)) {
            return false;
        }
        if (this.dryRun != syncProgress.dryRun) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // base folds in jobId, mode, bytes and totalBytes, and the remaining fields are mixed in
        // on top of it in declaration order.
        final int base = HashCombiner.combineLong(HashCombiner.combineLong((this.mode.hashCode() + Long.hashCode(this.jobId) * 31) * 31, 31, this.bytes), 31, this.totalBytes);
        final int messageHash = (this.errorMessage == null) ? 0 : this.errorMessage.hashCode();
        // The nested calls run innermost first: speed, eta, the five counters, finished and
        // success. Then the message hash is added, the sum is multiplied by 31, and dryRun's hash
        // is added last.
        return Boolean.hashCode(this.dryRun) + ((HashUtils.combineBoolean(HashUtils.combineBoolean(StringFormatter.combineInt(this.deletedDirs, StringFormatter.combineInt(this.deletes, StringFormatter.combineInt(this.errors, StringFormatter.combineInt(this.totalTransfers, StringFormatter.combineInt(this.transfersCompleted, HashCombiner.combineLong(HashUtils.combineDouble(this.speed, base, 31), 31, this.eta), 31), 31), 31), 31), 31), 31, this.finished), 31, this.success) + messageHash) * 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SyncProgress(jobId=");
        sb.append(this.jobId);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", eta=");
        sb.append(this.eta);
        sb.append(", transfersCompleted=");
        sb.append(this.transfersCompleted);
        // appendPair receives the labels for totalTransfers and errors, then for deletes and
        // deletedDirs; these fields sit between transfersCompleted and finished in field order.
        CodeHelpers.appendPair(this.totalTransfers, this.errors, ", totalTransfers=", ", errors=", sb);
        CodeHelpers.appendPair(this.deletes, this.deletedDirs, ", deletes=", ", deletedDirs=", sb);
        sb.append(", finished=");
        sb.append(this.finished);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", dryRun=");
        sb.append(this.dryRun);
        sb.append(")");
        return sb.toString();
    }
}
