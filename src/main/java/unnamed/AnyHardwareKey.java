/*
 * Singleton key value that describes itself as ANY_HARDWARE_KEY, with a fixed hash code and
 * equality that holds for any AnyHardwareKey instance.
 */
package unnamed;

public final class AnyHardwareKey implements ValueHolder2 {
    public static final AnyHardwareKey INSTANCE = new AnyHardwareKey();

    @Override
    public final String describe() {
        return "ANY_HARDWARE_KEY";
    }

    @Override
    public final String toString() {
        return "AnyHardwareKey";
    }

    @Override
    public final int hashCode() {
        return -853745537;
    }

    @Override
    public final boolean equals(Object other) {
        // Any AnyHardwareKey counts as equal, which keeps equals consistent with the constant
        // hash.
        if (this != other) {
            if (!(other instanceof AnyHardwareKey)) {
                return false;
            }
        }
        return true;
    }
}
