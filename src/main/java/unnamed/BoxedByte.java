/*
 * Wraps a byte as a Number so it can be read at any numeric width and ordered against other
 * Numbers by their byte value, alongside a second byte taken from an int.
 */
package unnamed;

public final class BoxedByte extends Number implements Comparable {
    public final byte value;
    public final byte extra;

    @Override
    public final byte byteValue() {
        return this.value;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument is narrowed with byteValue before comparing, so any Number compares by its
        // low byte; a non-Number throws ClassCastException.
        return Objects2.compare(this.value, ((Number) obj).byteValue());
    }

    @Override
    public final double doubleValue() {
        return this.value;
    }

    @Override
    public final float floatValue() {
        return this.value;
    }

    @Override
    public final int intValue() {
        return this.value;
    }

    @Override
    public final long longValue() {
        return this.value;
    }

    @Override
    public final short shortValue() {
        return (short) this.value;
    }

    public BoxedByte(byte b, int i) {
        this.value = b;
        // The cast keeps only the low 8 bits of the int, so 300 is stored as 44.
        this.extra = (byte) i;
    }
}
