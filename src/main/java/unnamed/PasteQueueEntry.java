/*
 * Immutable value object for one paste-queue item, with twenty public final fields set once by the
 * constructor. The fields group into the source location and size, the destination location, a cut
 * flag and conflict choice, and then progress, status, last error and two timestamps. Equality,
 * the hash code and the text form each take in every field, so an instance acts as a plain data
 * record that can be compared, used as a map key or logged.
 */
package unnamed;

public final class PasteQueueEntry {
    public final long id;
    public final int indexInBatch;
    public final String sourceBackendType;
    public final String sourceProfileId;
    public final String sourceRemoteName;
    public final String sourcePath;
    public final String sourceName;
    public final long sourceSize;
    public final boolean sourceIsDirectory;
    public final String destBackendType;
    public final String destProfileId;
    public final String destRemote;
    public final String destPath;
    public final boolean isCut;
    public final String conflictAction;
    public final long bytesTransferred;
    public final String status;
    public final String lastError;
    public final long createdAt;
    public final long updatedAt;

    /**
     * Stores each argument unchanged, with no validation or defaulting, so any null or negative
     * value passed in is kept as is.
     */
    public PasteQueueEntry(long id, int indexInBatch, String sourceBackendType, String sourceProfileId, String sourceRemoteName, String sourcePath, String sourceName, long sourceSize, boolean sourceIsDirectory, String destBackendType, String destProfileId, String destRemote, String destPath, boolean isCut, String conflictAction, long bytesTransferred, String status, String lastError, long createdAt, long updatedAt) {
        this.id = id;
        this.indexInBatch = indexInBatch;
        this.sourceBackendType = sourceBackendType;
        this.sourceProfileId = sourceProfileId;
        this.sourceRemoteName = sourceRemoteName;
        this.sourcePath = sourcePath;
        this.sourceName = sourceName;
        this.sourceSize = sourceSize;
        this.sourceIsDirectory = sourceIsDirectory;
        this.destBackendType = destBackendType;
        this.destProfileId = destProfileId;
        this.destRemote = destRemote;
        this.destPath = destPath;
        this.isCut = isCut;
        this.conflictAction = conflictAction;
        this.bytesTransferred = bytesTransferred;
        this.status = status;
        this.lastError = lastError;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Progress, status, error and both timestamps are included, so two snapshots of the same id
     * taken at different moments compare unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and other types, and because the class is final no
        // subclass can make the comparison asymmetric.
        if (!(obj instanceof PasteQueueEntry)) {
            return false;
        }
        PasteQueueEntry entry = (PasteQueueEntry) obj;
        if (this.id != entry.id) {
            return false;
        }
        if (this.indexInBatch != entry.indexInBatch) {
            return false;
        }
        if (!Objects2.q(this.sourceBackendType, entry.sourceBackendType)) {
            return false;
        }
        if (!Objects2.q(this.sourceProfileId, entry.sourceProfileId)) {
            return false;
        }
        if (!Objects2.q(this.sourceRemoteName, entry.sourceRemoteName)) {
            return false;
        }
        if (!Objects2.q(this.sourcePath, entry.sourcePath)) {
            return false;
        }
        if (!Objects2.q(this.sourceName, entry.sourceName)) {
            return false;
        }
        if (this.sourceSize != entry.sourceSize) {
            return false;
        }
        if (this.sourceIsDirectory != entry.sourceIsDirectory) {
            return false;
        }
        if (!Objects2.q(this.destBackendType, entry.destBackendType)) {
            return false;
        }
        if (!Objects2.q(this.destProfileId, entry.destProfileId)) {
            return false;
        }
        if (!Objects2.q(this.destRemote, entry.destRemote)) {
            return false;
        }
        if (!Objects2.q(this.destPath, entry.destPath)) {
            return false;
        }
        if (this.isCut != entry.isCut) {
            return false;
        }
        if (!Objects2.q(this.conflictAction, entry.conflictAction)) {
            return false;
        }
        if (this.bytesTransferred != entry.bytesTransferred) {
            return false;
        }
        if (!Objects2.q(this.status, entry.status)) {
            return false;
        }
        if (!Objects2.q(this.lastError, entry.lastError)) {
            return false;
        }
        if (this.createdAt != entry.createdAt) {
            return false;
        }
        return this.updatedAt == entry.updatedAt;
    }

    /**
     * Walks the fields in the same order as equals with a multiplier of 31 throughout, so entries
     * that equals accepts get the same inputs.
     */
    public final int hashCode() {
        // The seed is Long.hashCode(id) times 31; for id 1 that is 1 times 31, or 31. indexInBatch
        // and the first two source strings are then passed in turn to the helper calls.
        int p = HashUtils.d(HashUtils.d(IntHashCombiner.d(this.indexInBatch, Long.hashCode(this.id) * 31, 31), 31, this.sourceBackendType), 31, this.sourceProfileId);
        String remoteName = this.sourceRemoteName;
        // A null sourceRemoteName contributes 0, and the running sum is multiplied by 31 before
        // the next fields are passed on.
        int hashCode = remoteName == null ? 0 : remoteName.hashCode();
        int d = HashUtils.d(HashUtils.d(HashUtils.e(HashCombiner.c(HashUtils.d(HashUtils.d((p + hashCode) * 31, 31, this.sourcePath), 31, this.sourceName), 31, this.sourceSize), 31, this.sourceIsDirectory), 31, this.destBackendType), 31, this.destProfileId);
        String remote = this.destRemote;
        // destRemote is handled the same way: null adds 0 before the multiply by 31.
        int hashCode2 = remote == null ? 0 : remote.hashCode();
        int d3 = HashUtils.d(HashCombiner.c(HashUtils.d(HashUtils.e(HashUtils.d((d + hashCode2) * 31, 31, this.destPath), 31, this.isCut), 31, this.conflictAction), 31, this.bytesTransferred), 31, this.status);
        String error = this.lastError;
        // A null lastError adds 0, and createdAt goes through one more helper call.
        // Long.hashCode(updatedAt) is added last, with no further multiplier.
        return Long.hashCode(this.updatedAt) + HashCombiner.c((d3 + (error != null ? error.hashCode() : 0)) * 31, 31, this.createdAt);
    }

    /**
     * The labels passed below name every field in declaration order, from the opening
     * "PasteQueueEntry(id=" to updatedAt.
     */
    public final String toString() {
        StringBuilder q = Strings.q(this.indexInBatch, "PasteQueueEntry(id=", ", indexInBatch=", this.id);
        Concat.y(q, ", sourceBackendType=", this.sourceBackendType, ", sourceProfileId=", this.sourceProfileId);
        Concat.y(q, ", sourceRemoteName=", this.sourceRemoteName, ", sourcePath=", this.sourcePath);
        // sourceName and conflictAction are appended directly, so a null value appears as the text
        // null.
        q.append(", sourceName=");
        q.append(this.sourceName);
        q.append(", sourceSize=");
        q.append(this.sourceSize);
        q.append(", sourceIsDirectory=");
        q.append(this.sourceIsDirectory);
        Concat.y(q, ", destBackendType=", this.destBackendType, ", destProfileId=", this.destProfileId);
        Concat.y(q, ", destRemote=", this.destRemote, ", destPath=", this.destPath);
        q.append(", isCut=");
        q.append(this.isCut);
        q.append(", conflictAction=");
        q.append(this.conflictAction);
        HashUtils.A(q, ", bytesTransferred=", this.bytesTransferred, ", status=");
        Concat.y(q, this.status, ", lastError=", this.lastError, ", createdAt=");
        q.append(this.createdAt);
        // The last call gets updatedAt and the closing parenthesis, and its result is the method's
        // return value.
        return HashUtils.q(q, ", updatedAt=", this.updatedAt, ")");
    }
}
