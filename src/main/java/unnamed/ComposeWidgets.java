package unnamed;

/**
 * Composables driven through the composer directly. Each computes changed flags, skips when
 * nothing changed, applies defaults and registers a restart lambda. Only the members whose names
 * are built are here; the first commit's whole class waits in src/unbuilt.
 */
public abstract class ComposeWidgets {

    /** Kotlin's error(message): an IllegalStateException with the message. */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
