/*
 * Density value that converts font sizes to and from packed text-unit longs through a
 * FontScaleCurve instead of a fixed factor; equals and hashCode cover density, fontScale and the
 * converter.
 */
package unnamed;

public final class DensityWithConverter implements DensityConverter {
    public final FontScaleCurve converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float density, float fontScale, FontScaleCurve fontScaleCurve) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = fontScaleCurve;
    }

    @Override // unnamed.DensityConverter
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) other;
        return Float.compare(this.density, densityWithConverter.density) == 0
                && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0
                && this.converter.equals(densityWithConverter.converter);
    }

    @Override // unnamed.DensityConverter
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int hashCode() {
        // Adds the converter's hash to a 31-based mix of density and fontScale; converter must be
        // non-null, since equals also dereferences it.
        return this.converter.hashCode()
                + StringFormatter.combine(
                        this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    /**
     * Packs the converter's forward value with the 4294967296L unit tag, which is the same tag
     * that toScaledPxFromSp accepts.
     */
    @Override // unnamed.DensityConverter
    public final long toSp(float value) {
        return SharedHelpers2.packLongAndFloat(
                4294967296L, this.converter.forward(value));
    }

    @Override // unnamed.DensityConverter
    public final float toScaledPxFromSp(long packed) {
        // Accepts only values carrying the tag that toSp writes, and applies the converter's
        // backward mapping to their float part. Any other tag goes to
        // Preconditions.throwIllegalStateMessage, and the 0.0F after it is reached only if that
        // call returns.
        if (TextUnitValue.isValueEqual(UnitExtractor.typeBits(packed), 4294967296L)) {
            return this.converter.backward(UnitExtractor.floatValue(packed));
        }
        Preconditions.throwIllegalStateMessage("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder("DensityWithConverter(density=");
        sb.append(this.density);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", converter=");
        sb.append(this.converter);
        sb.append(")");
        return sb.toString();
    }
}
