/*
 * Static factories for platform types: a Font builder seeded from an existing Font, a ContentInfo
 * builder built from clip data and an int, and a SurroundingText.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;
import android.view.inputmethod.SurroundingText;

public abstract class AndroidBuilders {
    public static Font.Builder fontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder contentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    /**
     * The text comes last here but first in the SurroundingText constructor; the three ints keep
     * their order.
     */
    public static SurroundingText surroundingText(int i, int i2, int i3, CharSequence charSequence) {
        return new SurroundingText(charSequence, i, i2, i3);
    }

    public static void noOp() {
    }
}
