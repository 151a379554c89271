/*
 * Value holder for one float whose equality and hash depend on that float alone; the other slots
 * in both methods use fixed zeros.
 */
package unnamed;

public final class InsetsValue {
    public final float value;

    public InsetsValue(float f, float f2) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof InsetsValue)) {
            InsetsValue insetsValue = (InsetsValue) obj;
            // Only the fourth comparison involves either instance; the others compare constant
            // zeros.
            return Dp.equalsValue(0.0F, 0.0F) && Dp.equalsValue(0.0F, 0.0F) && Dp.equalsValue(0.0F, 0.0F) && Dp.equalsValue(this.value, insetsValue.value) && Dp.equalsValue(0.0F, 0.0F);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zeros are folded through combine with multiplier 31, so only value varies the hash.
        int combined = StringFormatter.combine(0.0F, StringFormatter.combine(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
        return Float.hashCode(0.0F) + StringFormatter.combine(this.value, combined, 31);
    }
}
