/*
 * Factories for four-corner CornerSet values: a shared default whose corners are all
 * FixedCornerSize(50), a uniform length size, or four separately chosen lengths.
 */
package unnamed;

public abstract class CornerSizes {

    public static final CornerSet defaultCorners;

    static {
        FixedCornerSize size = new FixedCornerSize(50.0f);
        defaultCorners = new CornerSet(size, size, size, size);
    }

    public static final CornerSet cornersOf(float radius) {
        LengthCornerSize h = new LengthCornerSize(radius);
        return new CornerSet(h, h, h, h);
    }

    /**
     * Each set bit of i zeroes one corner. Bit 1 zeroes the first corner (otherwise 12), and bits
     * 2, 4 and 8 zero the next three (otherwise f, f1 and f2). For example, partialCorners(8, 6,
     * 4, 5) gives 0, 8, 0, 4.
     */
    public static CornerSet partialCorners(float f, float f1, float f2, int i) {
        float f3 = (i & 1) != 0 ? 0.0f : 12.0f;
        float f4 = (i & 2) != 0 ? 0.0f : f;
        float f5 = (i & 4) != 0 ? 0.0f : f1;
        float f6 = (i & 8) != 0 ? 0.0f : f2;
        return new CornerSet(new LengthCornerSize(f3), new LengthCornerSize(f4), new LengthCornerSize(f5), new LengthCornerSize(f6));
    }
}
