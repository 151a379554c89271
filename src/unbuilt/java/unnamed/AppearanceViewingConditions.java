package unnamed;

/**
 * Holds precomputed viewing parameters. rgbDiscount is stored as the array passed in, so later
 * writes to that array show through this instance.
 */
public final class AppearanceViewingConditions {

    public final float adaptingLuminance;
    public final float backgroundLightness;
    public final float surroundCoefficient;
    public final float discountingFactor;
    public final float lightnessFactor;
    public final float colorfulnessFactor;
    public final float[] rgbDiscount;
    public final float fluorescence;
    public final float fluorescenceRoot;
    public final float sigmaResponse;

    public AppearanceViewingConditions(float adaptingLuminance, float backgroundLightness, float surroundCoefficient, float discountingFactor, float lightnessFactor, float colorfulnessFactor, float[] rgbDiscount, float fluorescence, float fluorescenceRoot, float sigmaResponse) {
        this.adaptingLuminance = adaptingLuminance;
        this.backgroundLightness = backgroundLightness;
        this.surroundCoefficient = surroundCoefficient;
        this.discountingFactor = discountingFactor;
        this.lightnessFactor = lightnessFactor;
        this.colorfulnessFactor = colorfulnessFactor;
        this.rgbDiscount = rgbDiscount;
        this.fluorescence = fluorescence;
        this.fluorescenceRoot = fluorescenceRoot;
        this.sigmaResponse = sigmaResponse;
    }

    public static final AppearanceViewingConditions DEFAULT;

    static {
        float[] whitePoint = ColorUtils.whitePoint;
        // 0.5689655172413793 = (50 + 16) / 116 and 63.66197723675813 = 200 / PI
        float adaptingLuminance = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0 * 63.66197723675813 / 100.0);
        // Divides by the white point's second component, which must be nonzero.
        float backgroundLightness = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0) / whitePoint[1];

        // Each channel is one row of xyzToRgb dotted with the white point.
        float rWhite = whitePoint[0] * ColorUtils.xyzToRgb[0][0] + whitePoint[1] * ColorUtils.xyzToRgb[0][1] + whitePoint[2] * ColorUtils.xyzToRgb[0][2];
        float gWhite = whitePoint[0] * ColorUtils.xyzToRgb[1][0] + whitePoint[1] * ColorUtils.xyzToRgb[1][1] + whitePoint[2] * ColorUtils.xyzToRgb[1][2];
        float bWhite = whitePoint[0] * ColorUtils.xyzToRgb[2][0] + whitePoint[1] * ColorUtils.xyzToRgb[2][1] + whitePoint[2] * ColorUtils.xyzToRgb[2][2];
        // Degree of adaptation, clamped to [0, 1]
        float discountingFactor = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (discountingFactor > 1.0) {
            discountingFactor = 1.0F;
        } else if (discountingFactor < 0.0) {
            discountingFactor = 0.0F;
        }
        // With discountingFactor 1 each factor is 100 / channel white. With 0 it is exactly 1,
        // leaving the channel unscaled.
        float rgbFactor = discountingFactor * (100.0F / rWhite) + 1.0F - discountingFactor;
        float gFactor = discountingFactor * (100.0F / gWhite) + 1.0F - discountingFactor;
        float bFactor = discountingFactor * (100.0F / bWhite) + 1.0F - discountingFactor;
        float[] rgbDiscount = {rgbFactor, gFactor, bFactor};
        // Worked example: adaptingLuminance is about 0.18419 * 100 * 63.662 / 100 ≈ 11.73, so k =
        // 1 / (5 * 11.73 + 1) ≈ 0.0168.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float fluorescence = k * k * k * k * adaptingLuminance + 0.1F * (1.0F - k * k * k * k) * (1.0F - k * k * k * k) * (float) Math.cbrt(adaptingLuminance * 5.0);
        float fluorescenceRoot = (float) Math.pow(fluorescence, 0.25);
        float sigmaResponse = (float) Math.sqrt(backgroundLightness) + 1.48F;
        float nPoint2 = 0.725F / (float) Math.pow(backgroundLightness, 0.20000000298023224);
        float rCompressed = (float) Math.pow(rgbDiscount[0] * fluorescence * rWhite / 100.0F, 0.41999998688697815);
        float gCompressed = (float) Math.pow(rgbDiscount[1] * fluorescence * gWhite / 100.0F, 0.41999998688697815);
        float bCompressed = (float) Math.pow(rgbDiscount[2] * fluorescence * bWhite / 100.0F, 0.41999998688697815);
        // For non-negative input, 400x / (x + 27.13) stays below 400. It is 0 at x = 0.
        float[] rgbWhite = {(400.0F * rCompressed) / (rCompressed + 27.13F), (400.0F * gCompressed) / (gCompressed + 27.13F), (400.0F * bCompressed) / (bCompressed + 27.13F)};
        float aWhite = (2.0F * rgbWhite[0] + rgbWhite[1] + 0.05F * rgbWhite[2]) * nPoint2;
        // Arguments bind by position. The adaptingLuminance field receives the local
        // backgroundLightness, and the backgroundLightness field receives aWhite. Both
        // surroundCoefficient and discountingFactor receive nPoint2.
        DEFAULT = new AppearanceViewingConditions(backgroundLightness, aWhite, nPoint2, nPoint2, 0.69000006F, 1.0F, rgbDiscount, fluorescence, fluorescenceRoot, sigmaResponse);
    }
}
