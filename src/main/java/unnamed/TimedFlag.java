package unnamed;

/**
 * Immutable pair of a modification time in milliseconds and a directory flag.
 */
public final class TimedFlag extends BaseTimedState {

    public final long lastModifiedMillis;
    public final boolean isDirectory;

    public TimedFlag(long lastModifiedMillis, boolean isDirectory) {
        this.lastModifiedMillis = lastModifiedMillis;
        this.isDirectory = isDirectory;
    }
}
