package unnamed;

/** One step of a data class's hashCode, as the Kotlin compiler writes it: (hash so far + the int field) times the multiplier. */
public final class IntHashing {
    private IntHashing() {
    }

    public static int combine(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + value) * multiplier;
    }
}
