/*
 * Unchecked exception with constructors for a message, a message plus cause, or a cause alone,
 * each passed straight to RuntimeException.
 */
package unnamed;

public class UnexpectedRuntimeException extends RuntimeException {

    public UnexpectedRuntimeException(String message) {
        super(message);
    }

    public UnexpectedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexpectedRuntimeException(Throwable cause) {
        super(cause);
    }
}
