package unnamed;

/** Dagger's failure for a @Provides method that returned null. */
public final class ProvisionErrors {
    private ProvisionErrors() {
    }

    /** Throws NullPointerException with the message; never returns normally. */
    public static void nullFromProvides(String message) {
        throw new NullPointerException(message);
    }
}
