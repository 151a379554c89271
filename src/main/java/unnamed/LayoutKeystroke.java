/*
 * Describes one key press for a keyboard layout as a scancode plus shift and AltGr modifiers, with
 * value equality over all three fields.
 */
package unnamed;

public final class LayoutKeystroke {
    public final boolean altGr;
    public final int scancode;
    public final boolean shift;

    // flags: bit 2 clears shift, bit 4 clears altGr
    public LayoutKeystroke(int i, int i2) {
        // For flags 6 both modifiers are false, for 0 both are true, and for 2 shift is false
        // while altGr stays true.
        this(i, (i2 & 2) == 0, (i2 & 4) == 0);
    }

    public LayoutKeystroke(int i, boolean z, boolean z2) {
        this.scancode = i;
        this.shift = z;
        this.altGr = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutKeystroke)) {
            return false;
        }
        LayoutKeystroke layoutKeystroke = (LayoutKeystroke) obj;
        return this.scancode == layoutKeystroke.scancode && this.shift == layoutKeystroke.shift && this.altGr == layoutKeystroke.altGr;
    }

    @Override
    public final int hashCode() {
        // The hash mixes scancode, shift and altGr, the same three fields equals compares, so
        // equal keystrokes hash alike.
        int combined = HashUtils.combine(Integer.hashCode(this.scancode) * 31, 31, this.shift);
        return Boolean.hashCode(this.altGr) + combined;
    }

    @Override
    public final String toString() {
        return Strings.finishBuilder(new StringBuilder("LayoutKeystroke(scancode=").append(this.scancode).append(", shift=").append(this.shift).append(", altGr="), this.altGr, ")");
    }
}
