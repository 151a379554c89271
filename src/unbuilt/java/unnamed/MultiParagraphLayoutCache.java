/*
 * Caches text layout for one block of text across measurement calls. The constructor or
 * updateInputs supplies the inputs, and setDensity supplies the density; from these
 * getParagraphIntrinsics builds intrinsics per layout direction. computeLayoutInfo turns those
 * into a MultiParagraphLayout, and updateTextLayout decides whether the stored TextLayoutResult is
 * kept, rewrapped or rebuilt, while getLineCount keeps its own result per width. setDensity must
 * supply a non-null density before any layout call.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import java.util.Objects;
import androidx.compose.ui.text.font.FontFamily;

public final class MultiParagraphLayoutCache {
    public ParagraphCache layoutCache;
    public DensityConverter density;
    public BidiLayoutHolder paragraphs;
    public LayoutDirection layoutDirection;
    public TextLayoutResult cachedResult;
    /**
     * Log of 2-bit codes shifted in from the right: 3 per updateTextLayout, 1 per density change,
     * 2 per updateInputs, and a bare shift (0) when the style's layout attributes change. For
     * example, updateInputs then updateTextLayout from 0 gives 2, then 2 << 2 | 3 = 11.
     */
    public long history;
    public AnnotatedText text;
    public FontFamily.Resolver fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int minLines;
    public int maxLines;
    public List placeholders;
    /**
     * Density and font scale packed by PackedSize.pack, or PackedSize.UNSPECIFIED with no density;
     * setDensity compares new values against it.
     */
    public long lastDensity;
    public TextStyle textStyle;
    public int cachedWidth;
    public int cachedLineCount;

    public MultiParagraphLayoutCache(AnnotatedText text, TextStyle textStyle, FontFamily.Resolver fontFamilyResolver, int overflow, boolean softWrap, int minLines, int maxLines, List placeholders) {
        this.text = text;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.placeholders = placeholders;
        this.lastDensity = PackedSize.UNSPECIFIED;
        this.textStyle = textStyle;
        this.cachedWidth = -1;
        this.cachedLineCount = -1;
    }


    /**
     * Returns the ceiling of the laid-out height for this width, raised to the constraints'
     * minimum height, and caches it; a hit needs only that width equals cachedWidth and that
     * cachedWidth is not -1.
     */
    public final int getLineCount(int width, LayoutDirection layoutDirection) {
        int lineCount = this.cachedLineCount;
        if (width != this.cachedWidth || this.cachedWidth == -1) {
            long constraints = ConstraintHelper.create(0, width, 0, Integer.MAX_VALUE);
            // With maxLines above 1, a ParagraphCache for this direction, style, density and font
            // resolver is fetched or created and narrows the constraints for maxLines; a null
            // density throws here.
            if (this.maxLines > 1) {
                ParagraphCache previousCache = this.layoutCache;
                TextStyle textStyle = this.textStyle;
                DensityConverter densityConverter = this.density;
                Objects.requireNonNull(densityConverter);
                this.layoutCache = TerminalUtils.getOrCreateCache(previousCache, layoutDirection, textStyle, densityConverter, this.fontFamilyResolver);
                constraints = this.layoutCache.constrain(this.maxLines, constraints);
            }
            lineCount = CommonUtils.ceilToInt(this.computeLayoutInfo(constraints, layoutDirection).height);
            int minHeight = LayoutConstraints.minHeight(constraints);
            if (lineCount < minHeight) lineCount = minHeight;
            this.cachedWidth = width;
            this.cachedLineCount = lineCount;
            return lineCount;
        } else {
            return lineCount;
        }
    }

    /**
     * The width comes from MutableStates.resolveLayoutWidth on the maximum intrinsic width. The
     * line argument is 1 when softWrap is off with overflow 2, 4 or 5, or when minLines is below
     * 1, and minLines otherwise; softWrap on with minLines 3 passes 3.
     */
    public final MultiParagraphLayout computeLayoutInfo(long constraints, LayoutDirection layoutDirection) {
        final BidiLayoutHolder intrinsics = this.getParagraphIntrinsics(layoutDirection);
        return new MultiParagraphLayout(intrinsics, MutableStates.resolveLayoutWidth(intrinsics.maxIntrinsicWidth(), this.overflow, constraints, this.softWrap), !this.softWrap && (this.overflow == 2 || this.overflow == 4 || this.overflow == 5) || this.minLines < 1 ? 1 : this.minLines, this.overflow);
    }

    /**
     * Returns true when a new TextLayoutResult is stored, and false when the stored one is kept
     * because its constraints are identical.
     */
    public final boolean updateTextLayout(long constraints, LayoutDirection layoutDirection) {

        boolean textLayoutUpdated; // true when a new layout result was stored
        this.history = this.history << 2 | 3L;
        if (this.maxLines > 1) {
            final ParagraphCache previousCache = this.layoutCache;
            final TextStyle textStyle = this.textStyle;
            final DensityConverter densityConverter = this.density;
            Objects.requireNonNull(densityConverter);
            this.layoutCache = TerminalUtils.getOrCreateCache(previousCache, layoutDirection, textStyle, densityConverter, this.fontFamilyResolver);
            constraints = this.layoutCache.constrain(this.maxLines, constraints);
        }

        final TextLayoutResult cachedResult1 = this.cachedResult;
        if (cachedResult1 == null) {
            this.cachedResult = this.createLayoutResult(layoutDirection, constraints, this.computeLayoutInfo(constraints, layoutDirection));
            textLayoutUpdated = true;
        } else {
            final MultiParagraphLayout layout = cachedResult1.layout;
            final TextLayoutInput cacheInput = cachedResult1.input;
            // the cached paragraphs stay valid if the widths match and the laid-out height still fits
            if (!layout.intrinsics.isStale() && layoutDirection == cacheInput.layoutDirection && (LayoutConstraints.equalTo(constraints, cacheInput.constraints) || LayoutConstraints.minWidth(constraints) == LayoutConstraints.minWidth(cacheInput.constraints) && LayoutConstraints.maxWidth(constraints) == LayoutConstraints.maxWidth(cacheInput.constraints) && !(LayoutConstraints.maxHeight(constraints) < layout.height) && !layout.hasOverflow)) {
                if (LayoutConstraints.equalTo(constraints, this.cachedResult.input.constraints)) {
                    textLayoutUpdated = false;
                } else {
                    final TextLayoutResult cachedResult = this.cachedResult;
                    // Only the constraints differ here, so the existing paragraphs are placed in a
                    // new result with the new constraints and size.
                    this.cachedResult = this.createLayoutResult(layoutDirection, constraints, cachedResult.layout);
                    textLayoutUpdated = true;
                }
            } else {
                this.cachedResult = this.createLayoutResult(layoutDirection, constraints, this.computeLayoutInfo(constraints, layoutDirection));
                textLayoutUpdated = true;
            }
        }
        return textLayoutUpdated;
    }

    /**
     * While no density is stored, a call only records the new one. Later calls clear every cache
     * when the density becomes null or its packed density and font scale differ from lastDensity;
     * another object with the same packed values keeps the caches.
     */
    public final void setDensity(DensityConverter density) {
        final DensityConverter previousDensity = this.density;
        final long packedValue;
        if (density != null) {
            final int length = PackedSize.DEFAULT_FLAG;
            packedValue = PackedSize.pack(density.getDensity(), density.getFontScale());
        } else {
            packedValue = PackedSize.UNSPECIFIED;
        }
        if (previousDensity == null) {
            this.density = density;
            this.lastDensity = packedValue;
        } else if (density == null || this.lastDensity != packedValue) {
            this.density = density;
            this.lastDensity = packedValue;
            this.history = this.history << 2 | 1L;
            this.paragraphs = null;
            this.cachedResult = null;
            this.cachedLineCount = -1;
            this.cachedWidth = -1;
        }
    }

    /**
     * Intrinsics are rebuilt when none exist, when the layout direction changed, or when the old
     * ones report stale. The style is merged for that direction, a null placeholder list becomes
     * an empty one, and the result is stored in paragraphs.
     */
    public final BidiLayoutHolder getParagraphIntrinsics(LayoutDirection layoutDirection) {
        BidiLayoutHolder paragraphIntrinsics1 = this.paragraphs;
        if (paragraphIntrinsics1 == null || layoutDirection != this.layoutDirection || paragraphIntrinsics1.isStale()) {
            this.layoutDirection = layoutDirection;
            final AnnotatedText text = this.text;
            final TextStyle mergedStyle = TerminalUtils2.mergeTextParts(this.textStyle, layoutDirection);
            Objects.requireNonNull(this.density);
            paragraphIntrinsics1 = new BidiLayoutHolder(text, this.density, this.fontFamilyResolver, mergedStyle, (this.placeholders == null) ? EmptyReadOnlyList.INSTANCE : this.placeholders, this.softWrap);
        }
        return this.paragraphs = paragraphIntrinsics1;
    }

    /**
     * The size packs the ceiling of the smaller of the maximum intrinsic width and the layout
     * width into the high 32 bits and the ceiling of the height into the low 32. For example,
     * widths 120.3 and 100.2 with height 40.5 pack 101 and 41.
     */
    public final TextLayoutResult createLayoutResult(LayoutDirection layoutDirection, long constraints, MultiParagraphLayout layout) {
        final float min = Math.min(layout.intrinsics.maxIntrinsicWidth(), layout.width);
        final TextLayoutInput textLayoutInput = new TextLayoutInput(this.text, this.textStyle, (this.placeholders == null) ? EmptyReadOnlyList.INSTANCE : this.placeholders, this.minLines, this.softWrap, this.overflow, Objects.requireNonNull(this.density), layoutDirection, this.fontFamilyResolver, constraints);
        final long constrain2 = ConstraintHelper.withSize(constraints, (long) CommonUtils.ceilToInt(min) << 32 | (CommonUtils.ceilToInt(layout.height) & 0xffffffffL));
        return new TextLayoutResult(textLayoutInput, layout, constrain2);
    }

    /**
     * The layout-attribute comparison runs against the old style before it is replaced. Whatever
     * that gives, the call ends by appending code 2 and clearing paragraphs, the stored result and
     * the line-count cache, so the next layout always starts over.
     */
    public final void updateInputs(AnnotatedText text, TextStyle textStyle, FontFamily.Resolver fontFamilyResolver, int overflow, boolean softWrap, int minLines, int maxLines, List placeholders) {
        this.text = text;
        final boolean hasSameLayoutAttributes = textStyle.hasSameLayoutAttributes(this.textStyle);
        this.textStyle = textStyle;
        if (!hasSameLayoutAttributes) {
            this.history <<= 2;
            this.paragraphs = null;
            this.cachedResult = null;
            this.cachedLineCount = -1;
            this.cachedWidth = -1;
        }
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.placeholders = placeholders;
        this.history = this.history << 2 | 2L;
        this.paragraphs = null;
        this.cachedResult = null;
        this.cachedLineCount = -1;
        this.cachedWidth = -1;
    }

    @Override
    public final String toString() {
        final String concat = (this.cachedResult != null) ? "<TextLayoutResult>" : "null";
        final String string = PackedSize.toText(this.lastDensity);
        final long history = this.history;
        final TextLayoutResult cachedResult = this.cachedResult;
        final LayoutConstraints constraints = (cachedResult != null && cachedResult.input != null) ? new LayoutConstraints(cachedResult.input.constraints) : null;
        return "MultiParagraphLayoutCache(textLayoutResult=" + concat + ", lastDensity=" + string + ", history=" + history + ", constraints=" + constraints + ")";
    }
}
