/*
 * Renders a fixed-length bit field as text with parenthesized identifiers: a leading field, a
 * padded number, then an optional six-digit date.
 */
package unnamed;

public final class ExpiryDateElement extends PaddedNumberWriter {
    public final String expiryAi;
    public final String countAi;

    public ExpiryDateElement(BitArray bitArray, String str, String str2) {
        super(bitArray);
        this.expiryAi = str2;
        this.countAi = str;
    }

    @Override
    public final String format() throws PreallocatedThrowable {
        // Rejects input unless the bits' b value is exactly 84, throwing the shared preallocated
        // instance.
        if (((BitArray) super.bits).b != 84) {
            throw PreallocatedThrowable.getInstance();
        }
        StringBuilder sb = new StringBuilder();
        writeField(8, sb);
        writePadded(sb, 48, 20);
        int i = CanvasState.extractInt(68, 16, (BitArray) ((CanvasState) canvas).bits);
        // A raw value of 38400 omits the date; otherwise it splits as day = i % 32, month = (i /
        // 32) % 12 + 1, year = i / 384, each zero-padded to two digits, so 1234 gives 030318.
        if (i != 38400) {
            sb.append('(');
            sb.append(this.expiryAi);
            sb.append(')');
            int i2 = i % 32;
            int i3 = (i / 32) % 12 + 1;
            int i4 = (i / 32) / 12;
            if (i4 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i4);
            if (i3 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i3);
            if (i2 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i2);
        }
        return sb.toString();
    }

    @Override
    public final void writeValue(int i, StringBuilder sb) {
        sb.append('(');
        sb.append(this.countAi);
        // i / 100000 is appended after countAi inside the parentheses; for 312345 that appends 3.
        sb.append(i / 100000);
        sb.append(')');
    }
}
