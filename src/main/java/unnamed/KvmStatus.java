/*
 * Value pair telling whether KVM is usable, with a detail text, plus field-based equality, hash
 * and string form.
 */
package unnamed;

public final class KvmStatus {
    public final boolean usable;

    public final String detail;

    public KvmStatus(boolean usable, String detail) {
        this.usable = usable;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return "KvmStatus(usable=" + this.usable + ", detail=" + this.detail + ")";
    }

    @Override
    public final int hashCode() {
        // detail is dereferenced here and in equals, so a null detail throws NullPointerException;
        // false and "" hash to 1237 * 31 + 0 = 38347.
        return Boolean.hashCode(this.usable) * 31 + this.detail.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof KvmStatus status) {
                if (this.usable != status.usable) return false;
                if (!this.detail.equals(status.detail)) return false;
                return true;
            } else {
                return false;
            }
        }
    }
}
