package unnamed;

/**
 * Passes message and cause unchanged to ProtocolException2.
 */
public final class AuthException extends ProtocolException2 {
    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
