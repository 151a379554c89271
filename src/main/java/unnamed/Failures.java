package unnamed;

import java.io.IOException;

public abstract class Failures {
    /**
     * Never returns normally, so callers can treat the call as terminal.
     */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Same, with the failure that led here (null when there is none) as the cause.
     */
    public static final void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalArgumentException; never returns normally. */
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's require with a message of the prefix and the value; never returns normally. */
    public static final void unexpectedValue(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** Kotlin's error(message): throws IllegalStateException; never returns normally. */
    public static final void raise(String message) {
        fail(message);
    }

    /** An IllegalStateException with message; never returns normally. */
    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require(false) with message: throws IllegalArgumentException; never returns normally. */
    public static final void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An IOException for a length or value out of its range; never returns normally. */
    public static final void outOfRange(String message) throws IOException {
        throw new IOException(message);
    }
}
