package unnamed;

/**
 * Passes message and cause unchanged to ProtocolException2.
 */
public final class AuthException extends ProtocolException2 {
    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The account asks for its separate mailbox password. */
    public AuthException(String message) {
        super(message, null);
    }
}
