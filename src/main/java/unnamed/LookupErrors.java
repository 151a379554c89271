package unnamed;

import java.util.NoSuchElementException;

/** The failure Kotlin's collection lookups (first { ... }) throw when nothing matches. */
public final class LookupErrors {
    private LookupErrors() {
    }

    public static void fail(String message) {
        throw new NoSuchElementException(message);
    }
}
