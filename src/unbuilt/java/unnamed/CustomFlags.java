/*
 * Value wrapper around a FlagSet. Equality, hash code and the Custom(flags=...) text come from the
 * wrapped flags alone, so two instances with equal flag sets act as the same map key.
 */
package unnamed;

public final class CustomFlags implements FlagsConfig {
    public final FlagSet flags;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomFlags)) return false;

        final CustomFlags customFlags = (CustomFlags) obj;
        return flags.equals(customFlags.flags);
    }

    @Override
    public final int hashCode() {
        return flags.hashCode();
    }

    @Override
    public final String toString() {
        return "Custom(flags=" + flags + ')';
    }

    public CustomFlags(FlagSet flags) {
        this.flags = flags;
    }
}
