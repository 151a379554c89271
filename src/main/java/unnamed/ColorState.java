package unnamed;

/**
 * A boxed packed value of the ui's value classes (IntSize, Size, Offset, Color: two Ints or Floats
 * in one Long, or a packed colour) under the name the callers box them by; the fields are the one
 * packed Long under the names the callers read it by.
 */
public final class ColorState {
    public final long packed;
    public final long value;
    public final long packedValue;
    public final long packedXY;
    public final long packedSize;
    public final long bits;

    public ColorState(long packed) {
        this.packed = packed;
        this.value = packed;
        this.packedValue = packed;
        this.packedXY = packed;
        this.packedSize = packed;
        this.bits = packed;
    }

    public static boolean isUnset(long value, long unset) {
        return value == unset;
    }

    public static boolean valuesEqual(long first, long second) {
        return first == second;
    }

    public static boolean isSameValue(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorState && ((ColorState) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "ColorState(" + packed + ")";
    }
}
