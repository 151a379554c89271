package unnamed;

import java.util.NoSuchElementException;

/**
 * Raises the error a search over a collection ends with when nothing matched; the callers throw
 * after it, as Kotlin does after a call that never returns.
 */
public final class DirectionNames {
    private DirectionNames() {
    }

    public static void validate(String message) {
        throw new NoSuchElementException(message);
    }
}
