package unnamed;

/**
 * Unchecked, so callers need not declare it.
 */
public class BuildException extends RuntimeException {
    public BuildException(String str) {
        super(str);
    }

    public BuildException(String str, Throwable th) {
        super(str, th);
    }

    public BuildException(Throwable th) {
        super(th);
    }
}
