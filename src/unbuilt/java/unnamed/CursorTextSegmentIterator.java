/*
 * Moves a text cursor by whole text runs, asking the TextPaint for cursor positions across the
 * full text in left-to-right context.
 */
package unnamed;

import android.text.TextPaint;

public final class CursorTextSegmentIterator extends CoroutineLauncher {
    public final CharSequence text;
    public final TextPaint paint;

    public CursorTextSegmentIterator(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int preceding(int i2) {
        CharSequence charSequence = this.text;
        // Option 2 is Paint.CURSOR_BEFORE, giving the cursor position before offset i2.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i2, 2);
    }

    @Override
    public final int following(int i2) {
        CharSequence charSequence = this.text;
        // Option 0 is Paint.CURSOR_AFTER, giving the position after i2.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i2, 0);
    }
}
