/*
 * Writes a number decoded from the canvas bits, first through the subclass's writeValue and then
 * as a zero-padded field.
 */
package unnamed;

public abstract class PaddedNumberWriter
extends Gs1Encoder {
    public abstract void writeValue(int value, StringBuilder sb);

    public int wrapIndex(int value) {
        return value % 100000;
    }

    public final void writePadded(StringBuilder sb, int beginIndex, int endIndex) {
        int n = CanvasState.combine(beginIndex, endIndex, (BitArray)((CanvasState)this.canvas).bits);
        this.writeValue(n, sb);
        // By default wrapIndex keeps the value below 100000, so the padded field stays six digits
        // long; subclasses may override it.
        n = this.wrapIndex(n);
        int divisor = 100000;
        // For n = 42, zeros are added for the divisors 100000 down to 100, giving 000042. Any
        // value from 0 to 99999 comes out as six digits.
        for (int i = 0; i < 5; i++) {
            if (n / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(n);
    }

    public PaddedNumberWriter(BitArray bounds) {
        super(bounds);
    }
}
