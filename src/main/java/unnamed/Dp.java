package unnamed;

import androidx.compose.ui.Modifier;

public final class Dp implements Comparable {

    public final float value;

    @Override
    public final int compareTo(Object other) {
        return compare(this.value, ((Dp) other).value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Dp)) {
            return false;
        }
        return equalsValue(this.value, ((Dp) obj).value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }

    public Dp(float f) {
        this.value = f;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals consistent
     * with hashCode.
     */
    public static final boolean equalsValue(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    public static String format(float f) {
        // NaN prints as "Dp.Unspecified"; 4.0 prints as "4.0.dp".
        return Float.isNaN(f) ? "Dp.Unspecified" : f + ".dp";
    }

    /**
     * A NaN on either side compares as 0, even though equals tells NaN apart from other values.
     */
    public static int compare(float f, float f2) {
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            return 0;
        }
        return Float.compare(f, f2);
    }

    /** foundation-layout's Modifier.fillMaxWidth(fraction). */
    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** The same, under the name the desktop screen's top bar calls. */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.fillMaxSize() under the name the connection list's column reads. */
    public static final Modifier fillMaxSize = DimensionUtils.fillMaxSize;

    /** foundation-layout's Modifier.size(dp), as the connection list's banner spinner calls it. */
    public static Modifier size(Modifier modifier, float size) {
        return DimensionUtils.size(modifier, size);
    }

    /** foundation-layout's Modifier.width(dp), as the connection list's banner spacer calls it. */
    public static Modifier width(Modifier modifier, float width) {
        return DimensionUtils.width(modifier, width);
    }
}
