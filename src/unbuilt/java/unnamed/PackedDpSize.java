package unnamed;

/**
 * A width and height packed into one long: width in the high 32 bits, height in the low 32 bits.
 */
public final class PackedDpSize {
    public final long packedValue;

    public PackedDpSize(long j) {
        this.packedValue = j;
    }

    /**
     * The low 32 bits hold the height's raw float bits. For example, 0x3F80000040000000 gives
     * height 2.0 and width 1.0.
     */
    public static final float getHeight(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * The shift drops the height bits, and the int cast leaves only the width's float bits.
     */
    public static final float getWidth(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof PackedDpSize) && this.packedValue == ((PackedDpSize) obj).packedValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            return Strings.concat3(DpUnit.format(getWidth(j)), " x ", DpUnit.format(getHeight(j)));
        }
        return "DpSize.Unspecified";
    }
}
