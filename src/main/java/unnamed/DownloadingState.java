/*
 * Immutable install state that carries one download progress integer. Equality, hashing and the
 * text form all depend on that single field alone.
 */
package unnamed;

public final class DownloadingState extends InstallState {
    public final int progress;

    public DownloadingState(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadingState)) {
            return false;
        }
        DownloadingState downloadingState = (DownloadingState) other;
        return this.progress == downloadingState.progress;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from progress, which keeps it consistent with equals.
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Downloading(progress=", this.progress, ")");
    }
}
