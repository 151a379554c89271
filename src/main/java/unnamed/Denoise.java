/*
 * Filter option that carries one strength integer. describe renders it with an "nlmeans=" prefix,
 * and equality, hashing and toString depend only on that strength.
 */
package unnamed;

public final class Denoise extends FilterBase2 {
    public final int strength;

    public Denoise(int i) {
        this.strength = i;
    }

    @Override // unnamed.FilterBase2
    public final String describe() {
        return StringFormat.prefixed("nlmeans=", this.strength);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Denoise)) {
            return false;
        }
        // Two Denoise values are equal exactly when their strengths match, so Integer.hashCode
        // below agrees with this.
        return this.strength == ((Denoise) obj).strength;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.strength);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("Denoise(strength=", this.strength, ")");
    }
}
