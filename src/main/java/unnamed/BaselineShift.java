/*
 * Immutable float value object; equality goes through Float.compare, so two NaN multipliers are
 * equal while 0.0 and -0.0 are not, which keeps it consistent with Float.hashCode.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BaselineShift)) {
            return false;
        }
        float other = ((BaselineShift) obj).multiplier;
        float f = this.multiplier;
        return Float.compare(f, other) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
