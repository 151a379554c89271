/*
 * A filter step that rotates by a fixed number of degrees and describes itself as an expression
 * that converts those degrees to radians.
 */
package unnamed;

public final class Rotate extends FilterBase2 {
    public final float degrees;

    public Rotate(float f) {
        this.degrees = f;
    }

    @Override
    public final String describe() {
        // The degrees stay as text and are multiplied by PI/180 inside the expression, so whoever
        // reads the description does the conversion.
        return Strings.concat("rotate=", SharedHelpers2.formatFloatTrimmed(this.degrees), "*PI/180");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Rotate) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches Float.hashCode below.
            if (Float.compare(this.degrees, ((Rotate) obj).degrees) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.degrees);
    }

    public final String toString() {
        return CodeHelpers.concatFloat("Rotate(degrees=", this.degrees, ")");
    }
}
