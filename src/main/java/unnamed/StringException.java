/*
 * Exception subtype of StreamClosedException, created with or without a message.
 */
package unnamed;

public final class StringException extends StreamClosedException {
    public StringException() {
    }
    public StringException(String message) {
        super(message);
    }
}
