/*
 * Composable lambda that replays one text call. The constructor captures every text parameter plus
 * the caller's change and default flags. invoke passes them back to TextComposable.render, after
 * running the change flags through AnimationDefaults.computeChanged.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontFamily;

public final class TextContent implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final FontWeight fontWeight;

    public final FontFamily fontStyle;

    public final long letterSpacing;

    public final TextDecoration textDecoration;

    public final TextAlign textAlign;

    public final long lineHeight;

    /**
     * Stored as a byte from an int, so values beyond the byte range wrap.
     */
    public final byte overflow;

    public final boolean softWrap;

    public final int maxLines;

    /**
     * Any non-zero int counts as true and goes back out as 1; for example, 5 returns as 1.
     */
    public final boolean singleLine;

    public final TextStyle onTextLayout;

    public final int changed;

    /**
     * Narrowed to a short, so a value like 70000 is stored as 4464.
     */
    public final short changedFlags;

    /**
     * Holds the default flags, which are passed unchanged as the last render argument.
     */
    public final int scratch;

    public TextContent(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontStyle, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int singleLine, TextStyle onTextLayout, int changed, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = (byte) overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.singleLine = singleLine != 0;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changedFlags = (short) changedFlags;
        this.scratch = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No skip check is made, so every call renders. The lowest bit is set in changed before
        // computeChanged runs, and singleLine goes back as the int 1 or 0.
        TextComposable.render(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontStyle, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.singleLine ? 1 : 0, this.onTextLayout, composer, AnimationDefaults.computeChanged(this.changed | 1), AnimationDefaults.computeChanged(this.changedFlags), this.scratch);
        return UnitHolder.INSTANCE;
    }
}
