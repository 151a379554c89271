/*
 * PlaceholderSpan is a ReplacementSpan that draws nothing and reports a width of zero. getSize
 * marks the span as laid out and stores the paint's font metrics. getFontMetrics and
 * getLaidOutHeight rely on that state, so getSize must run before either of them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan
{
    public boolean laidOut;
    public Paint.FontMetricsInt fontMetrics;

    public PlaceholderSpan() {}

    public final Paint.FontMetricsInt getFontMetrics()
    {
        // Before getSize has run, this is null and the call goes to the uninitialized-property
        // error. The throw after it exists only because the compiler cannot see that the helper
        // never returns normally.
        Paint.FontMetricsInt fontMetricsInt = fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Objects2.throwUninitializedProperty("fontMetrics");
        throw null;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }

    public final int getLaidOutHeight()
    {
        // laidOut is only set in getSize, so calling this method before layout reaches the state
        // check.
        if (!laidOut) {
            Check.checkState("PlaceholderSpan is not laid out yet.");
        }

        return 0;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2,
                             Paint.FontMetricsInt fontMetricsInt) {
        laidOut = true;

        paint.getTextSize();

        // The metrics come from the paint, not from the fontMetricsInt argument. Each layout
        // replaces the metrics stored by the one before.
        this.fontMetrics = paint.getFontMetricsInt();

        // A descent at or above the ascent is accepted. A descent at or below it, for example
        // ascent -10 with descent -12, means a line height of zero or less and reaches the
        // argument check.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Check.require(
                    "Invalid fontMetrics: line height can not be negative.");
        }

        return 0;
    }
}
