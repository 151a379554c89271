/*
 * Runtime exception that records a non-null Owner as its source alongside the message.
 */
package unnamed;

public final class AppException extends RuntimeException {
    public final Owner source;

    public AppException(Owner source, String message) {
        super(message);
        source.getClass();
        this.source = source;
    }
}
