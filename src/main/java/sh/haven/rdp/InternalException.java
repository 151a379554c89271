package sh.haven.rdp;

/**
 * A failure inside the bindings or the library, carrying only a message. Unchecked, as the
 * bindings throw it from methods that declare nothing.
 */
public final class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }
}
