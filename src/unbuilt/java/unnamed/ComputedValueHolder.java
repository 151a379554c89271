/*
 * Implements ComputedValue by passing the supplied PersistentMap to a stored callback and
 * returning whatever it yields. Equality and hashing depend only on that callback.
 */
package unnamed;

public final class ComputedValueHolder implements ComputedValue {
    public final ResultCallback3 compute;

    public ComputedValueHolder(ResultCallback3 resultCallback3) {
        this.compute = resultCallback3;
    }

    @Override
    public final Object getValue(PersistentMap persistentMap) {
        return this.compute.invoke(persistentMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        // Two holders are equal only when their callbacks compare equal under Objects2.areEqual.
        if (!Objects2.areEqual(this.compute, ((ComputedValueHolder) obj).compute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing delegates to the callback alone, so it stays consistent with equals.
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
