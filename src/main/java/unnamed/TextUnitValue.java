/*
 * Wraps a packed long and compares it only by that value. equals and hashCode both use packedValue
 * alone, and toString names it through describe. describe returns "Sp" for 1L<<32, "Em" for
 * 2L<<32, "Unspecified" for 0 and "Invalid" for anything else.
 */
package unnamed;

public final class TextUnitValue {
    public final long packedValue;

    public TextUnitValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSame(long value, long other) {
        return value == other;
    }

    public static String describe(long value) {
        // Only exact values match: 4294967297, for instance, has a low bit set, is not "Sp", and
        // falls through to "Invalid".
        if (isSame(value, 4294967296L)) {
            return "Sp";
        }
        if (isSame(value, 8589934592L)) {
            return "Em";
        }
        if (isSame(value, 0L)) {
            return "Unspecified";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextUnitValue) && this.packedValue == ((TextUnitValue) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
