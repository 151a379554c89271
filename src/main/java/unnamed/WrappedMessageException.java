/*
 * IllegalStateException that keeps its message in its own field and returns it from getMessage.
 */
package unnamed;

public final class WrappedMessageException extends IllegalStateException {
    public final String message;

    public WrappedMessageException(String str) {
        // The superclass gets no message, so only the getMessage override exposes this text.
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
