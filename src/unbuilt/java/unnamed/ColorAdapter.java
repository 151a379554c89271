/*
 * Converts a packed color from one color space to another through an intermediate space,
 * optionally rescaling the three intermediate values by white-point ratios. The first constructor
 * converts a side with CloseUtils.toRgb when its model passes DelayHelper.isModel with a fixed
 * constant, and for mode 3 builds the scale when exactly one side passes. The second constructor
 * takes all four parts as given. convertColor splits a color into channels, turns red, green and
 * blue into three values through destination, scales them, and hands them with alpha to
 * intermediate.convertTo toward source.
 */
package unnamed;

public class ColorAdapter {
    public final ColorSpace intermediate;
    public final ColorSpace destination;
    public final ColorSpace source;
    public final float[] scale;

    public ColorAdapter(ColorSpace from, ColorSpace to, int i) {
        ColorSpace fromRgb;
        ColorSpace rgb;
        float[] array;
        if (DelayHelper.isModel(from.model, 12884901888L)) {
            fromRgb = CloseUtils.toRgb(from);
        } else {
            fromRgb = from;
        }

        if (DelayHelper.isModel(to.model, 12884901888L)) {
            rgb = CloseUtils.toRgb(to);
        } else {
            rgb = to;
        }

        array = null;

        // Scaling applies only for mode 3 and only when exactly one of the two spaces passes the
        // model test; when both or neither pass, scale stays null.
        if (i == 3) {
            boolean flag1 = DelayHelper.isModel(from.model, 12884901888L);
            boolean flag2 = DelayHelper.isModel(to.model, 12884901888L);
            if (!flag1 || !flag2) {
                if (flag1 || flag2) {
                    // The space that passes the test is cast to RgbColorSpace; its white point
                    // goes on its own side of the ratio and the default white point on the other
                    // side.
                    WhitePointSource whitePointSource = ((RgbColorSpace) (flag1 ? from : to)).whitePoint;

                    float[] array1;
                    if (flag1) {
                        array1 = whitePointSource.getValues();
                    } else {
                        array1 = CommonUtils.defaultWhitePoint;
                    }

                    float[] array2;
                    if (flag2) {
                        array2 = whitePointSource.getValues();
                    } else
                        array2 = CommonUtils.defaultWhitePoint;
                    // Component-wise ratio: first components of 0.95 and 0.96 give a scale[0] of
                    // about 0.9896.
                    array = new float[]{array1[0] / array2[0], array1[1] / array2[1], array1[2] / array2[2]};
                }
            }
        }
        // Names differ from the arguments: source holds 'to', destination the converted 'from' and
        // intermediate the converted 'to'.
        this.source = to;
        this.destination = fromRgb;
        this.intermediate = rgb;
        this.scale = array;
    }

    public ColorAdapter(ColorSpace source, ColorSpace destination, ColorSpace intermediate, float[] array) {
        this.source = source;
        this.destination = destination;
        this.intermediate = intermediate;
        this.scale = array;
    }

    public long convertColor(long l) {
        float r = AvatarColor.red(l);
        float g = AvatarColor.green(l);
        float b = AvatarColor.blue(l);
        float a = AvatarColor.alpha(l);

        long xyz = this.destination.toXyzPacked(r, g, b);
        // x and y are the high and low 32 bits of the packed pair, read as floats.
        float x = Float.intBitsToFloat((int) (xyz >> 32));
        float y = Float.intBitsToFloat((int) (xyz & 0xFFFFFFFFL));
        // The third value comes from a separate toY call, not from the packed result.
        float z = this.destination.toY(r, g, b);

        float[] scale = this.scale;
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }

        return this.intermediate.convertTo(x, y, z, a, this.source);
    }
}
