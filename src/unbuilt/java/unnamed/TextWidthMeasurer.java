/*
 * Measures the width a text needs on one line with a given paint, computing each piece lazily and
 * caching it in fields. measureWidth first tries BoringLayout metrics from getMetrics. When there
 * are none, it falls back to Layout.getDesiredWidth over getStrippedText. It then adds 0.5 when
 * letter spacing applies.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextWidthMeasurer {
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;
    public float cachedDesiredWidth = Float.NaN;
    /**
     * NaN marks a width not yet measured; any computed value, 0 included, is cached.
     */
    public float cachedWidth = Float.NaN;
    public CharSequence ellipsizedText;
    public BoringLayout.Metrics metrics;
    /**
     * Needed beside metrics because a computed result can itself be null.
     */
    public boolean metricsComputed;

    public TextWidthMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = i;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirectionUtils.toHeuristic(this.textDirection);
            int sdkInt = Build.VERSION.SDK_INT;
            CharSequence charSequence = this.text;
            TextPaint textPaint = this.paint;
            // From API 33 a helper gets metrics using the direction heuristic; below that, text
            // the heuristic finds right-to-left gets null, and left-to-right text gets
            // BoringLayout.isBoring's result.
            this.metrics = sdkInt >= 33 ? BoringLayoutHelper.createMetrics(charSequence, textPaint, heuristic) : !heuristic.isRtl(charSequence, 0, charSequence.length()) ? BoringLayout.isBoring(charSequence, textPaint, null) : null;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Returns the text without spans that do not affect metrics
    public final CharSequence getStrippedText() {
        // ellipsizedText caches this method's result, the text with spans that do not affect
        // metrics removed.
        CharSequence charSequence = this.ellipsizedText;
        if (charSequence == null) {
            charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (TextCodec.hasSpan(spanned, CharacterStyle.class)) {
                    int length = charSequence.length();
                    Object[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString spannableString = null;
                        for (Object obj : spans) {
                            CharacterStyle characterStyle = (CharacterStyle) obj;
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                // The copy is made only at the first span to remove, so text whose
                                // spans all affect metrics is returned unchanged.
                                if (spannableString == null) {
                                    spannableString = new SpannableString(charSequence);
                                }
                                spannableString.removeSpan(characterStyle);
                            }
                        }
                        if (spannableString != null) {
                            charSequence = spannableString;
                        }
                    }
                }
            }
            this.ellipsizedText = charSequence;
        }
        return charSequence;
    }

    public final float measureWidth() {
        float f;
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        if (metrics != null) {
            f = metrics.width;
        } else {
            // A negative width, including this -1 for missing metrics, sends the text to
            // Layout.getDesiredWidth, rounded up, so 10.2 becomes 11.
            f = -1;
        }
        if (f < 0.0f) {
            int length = getStrippedText().length();
            f = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, length, this.paint));
        }
        // A zero width gets no padding; otherwise letter or spacing spans, or nonzero paint letter
        // spacing, add 0.5, so 11 becomes 11.5.
        if (f != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (TextCodec.hasSpan(spanned, LetterSpacingSpan.class) || TextCodec.hasSpan(spanned, SpacingSpan.class)) {
                    f += 0.5f;
                    this.cachedWidth = f;
                    return f;
                }
            }
            if (this.paint.getLetterSpacing() != 0.0f) {
                f += 0.5f;
            }
        }
        this.cachedWidth = f;
        return f;
    }
}
