/*
 * FlingInfo is an immutable record of a fling: its starting velocity, the distance travelled and
 * the duration. Equality compares all three fields, and the hash code is built from the same three
 * fields.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) other;
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, which == does
        // not, so equals agrees with Float.hashCode.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // The velocity hash is multiplied by 31, the distance is folded in through hashStep, and
        // the duration's hash is added. Each part depends only on its own field, so equal
        // instances get equal hashes.
        return Long.hashCode(this.duration) + StringFormatter.hashStep(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter.startBuilder("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=");
        return Strings.finish(this.duration, ")", builder);
    }
}
