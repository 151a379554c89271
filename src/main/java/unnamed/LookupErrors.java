package unnamed;

/** The failure Kotlin's collection lookups (first { ... }) throw when nothing matches: la7's, under this name. */
public final class LookupErrors {
    private LookupErrors() {
    }

    public static void fail(String message) {
        la7.d(message);
    }
}
