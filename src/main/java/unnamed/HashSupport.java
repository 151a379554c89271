package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() steps: a step
 * is (hash + value.hashCode()) * multiplier.
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
