package unnamed;

/**
 * What an install run printed, line by line ({@link #output}; readers lock on it), and its exit code
 * once it ended (null while it runs).
 */
public final class InstallLog {
    public final StringBuilder output = new StringBuilder();
    /** {@link #output} under the name the line appender uses. */
    public final StringBuilder builder = output;
    public Integer exitCode;
}
