package unnamed;

/** A step of the generated hashCode bodies. */
public final class HashSteps {
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
