/*
 * Outcome recording an SFTP entry that failed, together with a reason string. Equality and hash
 * are computed from both values.
 */
package unnamed;

public final class FailedEntry extends EntryOutcome {
    public final SftpEntry entry;
    public final String reason;

    public FailedEntry(SftpEntry entry, String reason) {
        this.entry = entry;
        this.reason = reason;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FailedEntry)) {
                return false;
            }
            FailedEntry failedEntry = (FailedEntry) obj;
            // Calls equals on this instance's own fields, so entry and reason must be non-null for
            // the comparison to run.
            if (!this.entry.equals(failedEntry.entry) || !this.reason.equals(failedEntry.reason)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // hash = 31 × entry.hashCode() + reason.hashCode(), combining the same two fields that
        // equals compares.
        return this.reason.hashCode() + (this.entry.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Failed(entry=" + this.entry + ", reason=" + this.reason + ")";
    }
}
