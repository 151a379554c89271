/*
 * Holds a gain in decibels with value equality. describe gives "volume=" plus the trimmed number
 * and "dB", and toString for 3.0f gives "Volume(db=3.0)".
 */
package unnamed;

public final class VolumeGain extends AudioParam {
    public final float decibels;

    @Override
    public final String describe() {
        return "volume=" + CodeHelpers.formatFloatTrimmed(this.decibels) + "dB";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
        // Float.hashCode.
        return (obj instanceof VolumeGain) && Float.compare(this.decibels, ((VolumeGain) obj).decibels) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.decibels);
    }

    @Override
    public final String toString() {
        return "Volume(db=" + this.decibels + ")";
    }

    public VolumeGain(float f) {
        this.decibels = f;
    }
}
