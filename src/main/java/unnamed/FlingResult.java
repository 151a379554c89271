/*
 * Immutable pair of float coefficients, one for distance and one for velocity, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float f, float f2) {
        this.distanceCoefficient = f;
        this.velocityCoefficient = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==, so
        // objects that compare equal also get equal hash codes.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    public final int hashCode() {
        // Distance hash times 31 plus velocity hash, so swapping the two values usually changes
        // the hash.
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    public final String toString() {
        return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
    }
}
