/*
 * Immutable holder of a TextPaint together with direction, break strategy and hyphenation
 * frequency, built either from those four values or from a platform PrecomputedText.Params. equals
 * and hashCode compare the paint by its measuring attributes rather than by identity. As a result,
 * two holders built from distinct but matching paints are equal and hash alike.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Text measuring parameters: paint, text direction, break strategy and hyphenation frequency.
 *
 * @see PrecomputedText.Params
 */
public final class TextPaintParams {
    /**
     * Held by reference, so later changes to the paint change the results of equals, hashCode and
     * toString.
     */
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    
    public TextPaintParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy,
                           int hyphenationFrequency) {
        super();
        // On API 29+ the platform params are built from the same values; the result is discarded.
        if (Build.VERSION.SDK_INT >= 29) {
            var builder = new PrecomputedText.Params.Builder(paint);
            builder.setBreakStrategy(breakStrategy);
            builder.setHyphenationFrequency(hyphenationFrequency);
            // setTextDirection returns the builder, which lets build be chained onto it.
            builder.setTextDirection(textDirection).build();
        }
        
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
    
    // The paints are compared attribute by attribute.
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        
        if (!(o instanceof TextPaintParams)) {
            return false;
        }
        
        int otherBreakStrategy = ((TextPaintParams) o).breakStrategy;
        TextPaint otherPaint = ((TextPaintParams) o).paint;
        // The integer fields are compared first, before any paint attribute is read.
        if (breakStrategy != otherBreakStrategy || hyphenationFrequency != ((TextPaintParams) o).hyphenationFrequency) {
            return false;
        }
        
        // Float attributes are compared with !=, and font feature settings with TextUtils.equals,
        // which treats two nulls as equal.
        if (paint.getTextSize() != otherPaint.getTextSize() ||
                paint.getTextScaleX() != otherPaint.getTextScaleX() ||
                paint.getTextSkewX() != otherPaint.getTextSkewX() ||
                paint.getLetterSpacing() != otherPaint.getLetterSpacing() ||
                !TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) ||
                paint.isElegantTextHeight() != otherPaint.isElegantTextHeight() ||
                paint.getFlags() != otherPaint.getFlags()) {
            return false;
        }
        if (!paint.getTextLocales().equals(otherPaint.getTextLocales())) {
            return false;
        }
        // Typefaces match when both are null or when equals holds.
        if (paint.getTypeface() == null) {
            if (otherPaint.getTypeface() != null) {
                return false;
            }
        } else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        
        // Direction heuristics are compared by identity, not with equals.
        return textDirection == ((TextPaintParams) o).textDirection;
    }
    
    @Override
    public int hashCode() {
        // Hashes every field that equals compares except the font feature settings; using this
        // subset still gives equal holders equal hashes.
        Object[] args = new Object[11];
        args[0] = paint.getTextSize();
        args[1] = paint.getTextScaleX();
        args[2] = paint.getTextSkewX();
        args[3] = paint.getLetterSpacing();
        args[4] = paint.getFlags();
        args[5] = paint.getTextLocales();
        args[6] = paint.getTypeface();
        args[7] = paint.isElegantTextHeight();
        args[8] = textDirection;
        args[9] = breakStrategy;
        args[10] = hyphenationFrequency;
        return Objects.hash(args);
    }
    
    @Override
    public String toString() {
        // Includes the font variation settings, which equals does not compare, and leaves out the
        // flags and font feature settings.
        var sb = new StringBuilder();
        sb.append("{");
        sb.append("textSize=" + paint.getTextSize());
        sb.append(", textScaleX=" + paint.getTextScaleX());
        sb.append(", textSkewX=" + paint.getTextSkewX());
        sb.append(", letterSpacing=" + paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + paint.isElegantTextHeight());
        sb.append(", textLocale=" + paint.getTextLocales());
        sb.append(", typeface=" + paint.getTypeface());
        sb.append(", variationSettings=" + paint.getFontVariationSettings());
        sb.append(", textDir=" + textDirection);
        sb.append(", breakStrategy=" + breakStrategy);
        sb.append(", hyphenationFrequency=" + hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Takes each value from the params' getters and skips the API-level builder block of the other
     * constructor.
     */
    public TextPaintParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
