/*
 * Converts between sp and dp by one linear factor: toSp multiplies by fontScale and toDp divides,
 * so with fontScale 1.5 a value of 12 becomes 18 sp and 18 converts back to 12.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleCurve {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        super();
        this.fontScale = fontScale;
    }

    @Override
    public float toDp(float dp) {
        return dp / this.fontScale;
    }

    @Override
    public float toSp(float sp) {
        return sp * this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.fontScale, ((LinearFontScaleConverter)other).fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
    }
}
