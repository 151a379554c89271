/*
 * Every InheritKey equals every other, and hashCode ignores the instance, so all instances share
 * one hash, consistent with that equality.
 */
package unnamed;

public final class InheritKey {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InheritKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = HashUtils.combineBool(SecurePolicy.Inherit.hashCode() * 31, 29791, true);
        return Boolean.hashCode(true) + combined;
    }
}
