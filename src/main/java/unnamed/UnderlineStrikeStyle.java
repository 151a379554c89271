/*
 * A character span that sets underline and strike-through on the paint from two flags fixed at
 * construction.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {
    public final boolean strikeThrough;
    public final boolean underlined;

    public UnderlineStrikeStyle(boolean underlined, boolean strikeThrough) {
        this.underlined = underlined;
        this.strikeThrough = strikeThrough;
    }

    /**
     * Both flags are written on every draw, so false turns off underline or strike-through left on
     * the same paint by earlier styles.
     */
    @Override 
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(this.underlined);
        paint.setStrikeThruText(this.strikeThrough);
    }
}
