/*
 * Unchecked exception carrying a DbCallbackEvent category with the original throwable, which both
 * the superclass and getCause report as the cause.
 */
package unnamed;

public final class WrappedException extends RuntimeException {

    public final DbCallbackEvent errorType;
    public final Throwable cause;

    public WrappedException(DbCallbackEvent errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
