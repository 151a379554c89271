/*
 * Overscroll styling value holding a fixed glow color and default draw padding; equality, hash and
 * text form use both fields.
 */
package unnamed;

public final class OverscrollConfig {
    public final long glowColor;
    public final ScrollContext drawPadding;

    public OverscrollConfig() {
        long j = ColorUtil.fromArgb(4284900966L);
        ScrollContext paddingDefault = MailScreensKt.paddingDefault(3);
        this.glowColor = j;
        this.drawPadding = paddingDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so null or any other type is unequal.
        if (!OverscrollConfig.class.equals(obj == null ? null : obj.getClass())) {
            return false;
        }
        OverscrollConfig overscrollConfig = (OverscrollConfig) obj;
        // The color is compared through LongValues.areEqual, and the padding through its own
        // equals.
        return LongValues.areEqual(this.glowColor, overscrollConfig.glowColor) && this.drawPadding.equals(overscrollConfig.drawPadding);
    }

    @Override
    public final int hashCode() {
        return this.drawPadding.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    @Override
    public final String toString() {
        // The color is printed through ColorValues.colorToString rather than as a raw long.
        return "OverscrollConfiguration(glowColor=" + ((Object) ColorValues.colorToString(this.glowColor)) + ", drawPadding=" + this.drawPadding + ')';
    }
}
