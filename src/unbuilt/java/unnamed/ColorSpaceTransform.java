/*
 * Converts colors between two RGB color spaces through one 3x3 matrix built in the constructor.
 * When the two white points compare equal, the matrix is the destination's inverse transform times
 * the source transform. Otherwise, each side whose white point is not D50 is first chromatically
 * adapted to D50, so the product runs from source to D50 to destination. convertColor linearizes
 * each channel with the source's transfer function, applies the matrix, and re-encodes with the
 * destination's.
 */
package unnamed;

public final class ColorSpaceTransform extends ColorAdapter {
    public final RgbColorSpace from;
    public final float[] matrix;
    public final RgbColorSpace to;

    public ColorSpaceTransform(RgbColorSpace rgbColorSpace, RgbColorSpace rgbColorSpace2) {
        super(rgbColorSpace2, rgbColorSpace, rgbColorSpace2, null);
        float[] combined;
        this.from = rgbColorSpace;
        this.to = rgbColorSpace2;
        float[] adaptation = ChromaticAdaptation.DEFAULT.transform;
        ChromaticityPoint sourceWhitePoint = rgbColorSpace.whitePoint;
        float[] sourceTransform = rgbColorSpace.transform;
        ChromaticityPoint destWhitePoint = rgbColorSpace2.whitePoint;
        float[] destInverse = rgbColorSpace2.inverseTransform;
        if (Broadcast.compare(sourceWhitePoint, destWhitePoint)) {
            combined = Broadcast.multiply3x3(destInverse, sourceTransform);
        } else {
            float[] sourceXyz = sourceWhitePoint.toXyz();
            float[] destXyz = destWhitePoint.toXyz();
            ChromaticityPoint d50 = Objects2.D50;
            // A source already at D50 keeps its own transform; otherwise the transform is
            // multiplied by the adaptation matrix for its white point.
            float[] adaptedSource = !Broadcast.compare(sourceWhitePoint, d50) ? Broadcast.multiply3x3(Broadcast.chromaticAdaptation(adaptation, sourceXyz, new float[]{0.964212f, 1.0f, 0.825188f}), sourceTransform) : sourceTransform;
            if (!Broadcast.compare(destWhitePoint, d50)) {
                // The destination is adapted the same way, and the combined matrix is inverted so
                // it maps into destination RGB.
                destInverse = Broadcast.inverse3x3(Broadcast.multiply3x3(Broadcast.chromaticAdaptation(adaptation, destXyz, new float[]{0.964212f, 1.0f, 0.825188f}), rgbColorSpace2.transform));
            }
            combined = Broadcast.multiply3x3(destInverse, adaptedSource);
        }
        this.matrix = combined;
    }

    @Override
    public final long convertColor(long v) {
        float r = ColorValues.red(v);
        float g = ColorValues.green(v);
        float b = ColorValues.blue(v);
        float alpha = ColorValues.alpha(v);
        TransferFunction eotf = this.from.eotf;
        float linearR = (float) eotf.apply(r);
        float linearG = (float) eotf.apply(g);
        float linearB = (float) eotf.apply(b);
        float[] m = this.matrix;
        // The matrix is read column by column: m[0], m[1] and m[2] scale linear red into the three
        // outputs.
        float x = (m[6] * linearB) + ((m[3] * linearG) + (m[0] * linearR));
        float y = (m[7] * linearB) + ((m[4] * linearG) + (m[1] * linearR));
        float z = (m[8] * linearB) + ((m[5] * linearG) + (m[2] * linearR));
        TransferFunction oetf = this.to.oetf;
        // Alpha passes through unchanged, and the new color is tagged with the destination space.
        return ColorFactory.color((float) oetf.apply(x), (float) oetf.apply(y), (float) oetf.apply(z), alpha, this.to);
    }
}
