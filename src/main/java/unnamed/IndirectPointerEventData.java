/*
 * Wraps one packed long as a value: two instances are equal exactly when their longs match, and
 * hashCode folds the two 32-bit halves together.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndirectPointerEventData) {
            return this.packedValue == ((IndirectPointerEventData) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // The upper half is XORed into the lower one, so 0x100000001 hashes to 1 ^ 1 = 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return HashUtils.describe(this.packedValue, "IndirectPointerEventData(packedValue=", ")");
    }
}
