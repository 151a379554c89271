/*
 * Wraps a short and treats its bits as an unsigned value from 0 to 65535. Printing and ordering
 * mask with 65535, so -1 becomes 65535. Equality and hashing use the raw short, which matches,
 * because each bit pattern stands for exactly one unsigned value.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    public static String toString(short s) {
        // The int mask keeps the low 16 bits: (short) -32768 prints as 32768 and (short) -1 as
        // 65535.
        return String.valueOf(s & 65535);
    }

    public static String toUnsignedString(short s) {
        return toString(s);
    }

    public static String format(short s) {
        return toString(s);
    }

    @Override
    public final int compareTo(Object obj) {
        // Masked comparison puts (short) -1, read as 65535, above 1, unlike a signed comparison.
        // An argument that is not an UnsignedShort throws ClassCastException.
        return Objects2.compare(this.value & 65535, ((UnsignedShort) obj).value & 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
