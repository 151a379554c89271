/*
 * Span that keeps letter spacing at a fixed pixel amount by converting it to the em-based value
 * TextPaint.setLetterSpacing takes, for both measuring and drawing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(TextPaint textPaint) {
        // The effective em size is text size times horizontal scale; 2px spacing on 16px text at
        // scale 1 gives 2/16 = 0.125 em.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        // A zero size would divide to infinity or NaN, so the paint is left unchanged.
        if (textSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.spacing / textSize);
    }
}
