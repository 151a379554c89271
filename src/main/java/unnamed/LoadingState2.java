/*
 * EntryOutcome case that carries a single SftpEntry, and its equality, hash and Loading(entry=...)
 * text all come from that entry alone.
 */
package unnamed;

public final class LoadingState2 extends EntryOutcome {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final SftpEntry entry;

    public LoadingState2(SftpEntry sftpEntry) {
        this.entry = sftpEntry;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LoadingState2)) {
                return false;
            }
            LoadingState2 loadingstate2 = (LoadingState2) other;
            if (!this.entry.equals(loadingstate2.entry)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(entry=" + this.entry + ")";
    }
}
