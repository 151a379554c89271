/*
 * Describes a shape as four corner styles, four corner sizes and four edges, built from theme
 * attributes or copied and changed through a builder. fromAttributes resolves a themed context.
 * fromTypedArray then reads a style and a size for each corner, with per-corner values falling
 * back to shared ones, and readCornerSize turns one attribute into a fixed or fractional size.
 * hasRoundedCorners reports whether all four corners form the same round shape for a given
 * rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceSpec implements PathSource {
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;
    public RectScorer topLeftCornerSize;
    public RectScorer topRightCornerSize;
    public RectScorer bottomRightCornerSize;
    public RectScorer bottomLeftCornerSize;
    public ComposeKeys topLeftEdge;
    public ComposeKeys topRightEdge;
    public ComposeKeys bottomRightEdge;
    public ComposeKeys bottomLeftEdge;

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        FixedCornerSize defaultSize = new FixedCornerSize(0.0f);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceAttrs.ATTRS_SIZE, i, i2);
        // Index 0 of the first attribute array is used as a theme resource and index 1 as an
        // overlay style; the array is recycled before either is applied.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        Context contextThemeWrapper = new ContextThemeWrapper(context, resourceId);
        // A zero overlay id is skipped; otherwise the style is applied with force true, so its
        // values replace those already in the theme.
        if (resourceId2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(resourceId2, true);
        }
        // The corner attributes are read from the wrapped theme alone, without the attribute set,
        // and start from a zero-pixel default size.
        return fromTypedArray(contextThemeWrapper.obtainStyledAttributes(ResourceAttrs.ATTRS_ITEM), defaultSize);
    }

    public static ShapeAppearanceBuilder fromTypedArray(TypedArray typedArray, FixedCornerSize defaultSize) {
        try {
            // Index 0 is the shared corner style. Indexes 3, 4, 2 and 1 override it for top-left,
            // top-right, bottom-right and bottom-left, and each defaults to the shared value.
            int i = typedArray.getInt(0, 0);
            int i2 = typedArray.getInt(3, i);
            int i3 = typedArray.getInt(4, i);
            int i4 = typedArray.getInt(2, i);
            int i5 = typedArray.getInt(1, i);
            // Sizes chain the same way: index 5 falls back to the zero default, and indexes 8, 9,
            // 7 and 6 fall back to index 5. For example, index 5 at 12dp on a density-2 display
            // with only index 9 set to 50% gives 24 pixels on three corners and 0.5 on the
            // top-right.
            RectScorer cornerSize = readCornerSize(typedArray, 5, defaultSize);
            RectScorer topLeftSize = readCornerSize(typedArray, 8, cornerSize);
            RectScorer topRightSize = readCornerSize(typedArray, 9, cornerSize);
            RectScorer bottomRightSize = readCornerSize(typedArray, 7, cornerSize);
            RectScorer bottomLeftSize = readCornerSize(typedArray, 6, cornerSize);
            // Edges are not set here.
            ShapeAppearanceBuilder w = new ShapeAppearanceBuilder();
            w.topLeftCorner = AnimationDefaults.cornerTreatment(i2);
            w.topLeftCornerSize = topLeftSize;
            w.topRightCorner = AnimationDefaults.cornerTreatment(i3);
            w.topRightCornerSize = topRightSize;
            w.bottomRightCorner = AnimationDefaults.cornerTreatment(i4);
            w.bottomRightCornerSize = bottomRightSize;
            w.bottomLeftCorner = AnimationDefaults.cornerTreatment(i5);
            w.bottomLeftCornerSize = bottomLeftSize;
            return w;
        } finally {
            // The array is recycled in finally, so it is released even when a read throws.
            typedArray.recycle();
        }
    }

    public static RectScorer readCornerSize(TypedArray typedArray, int i, RectScorer fallback) {
        TypedValue peekValue = typedArray.peekValue(i);
        // A missing attribute keeps the fallback.
        if (peekValue == null) {
            return fallback;
        }
        int i2 = peekValue.type;
        // TYPE_DIMENSION values become a fixed size rounded to whole pixels for the current
        // display metrics.
        if (i2 == 5) {
            return new FixedCornerSize((float) TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        } else if (i2 == 6) {
            return new FractionCornerSize(peekValue.getFraction(1.0f, 1.0f));
        } else {
            // Any other value type keeps the fallback.
            return fallback;
        }
    }

    /**
     * build returns this same object, isReady always reports false, and withColors ignores its
     * array and returns this.
     */
    @Override  // unnamed.PathSource
    public final ShapeAppearanceSpec build() {
        return this;
    }

    @Override  // unnamed.PathSource
    public final boolean isReady() {
        return false;
    }

    /**
     * withWidth leaves this object unchanged. It copies every field into a builder, sets all four
     * sizes to the same fixed value and builds a new spec; styles and edges carry over.
     */
    @Override  // unnamed.PathSource
    public final ShapeAppearanceSpec withWidth(float f) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftCornerSize = new FixedCornerSize(f);
        builder.topRightCornerSize = new FixedCornerSize(f);
        builder.bottomRightCornerSize = new FixedCornerSize(f);
        builder.bottomLeftCornerSize = new FixedCornerSize(f);
        return builder.build();
    }

    @Override  // unnamed.PathSource
    public final ShapeAppearanceSpec withColors(int[] iArr) {
        return this;
    }

    public final boolean hasRoundedCorners(RectF rectF) {
        // Each edge must be exactly ComposeKeys, not a subclass, and every edge field must be
        // non-null or getClass throws.
        boolean z = this.bottomLeftEdge.getClass().equals(ComposeKeys.class) && this.topRightEdge.getClass().equals(ComposeKeys.class) && this.topLeftEdge.getClass().equals(ComposeKeys.class) && this.bottomRightEdge.getClass().equals(ComposeKeys.class);
        float score = this.topLeftCornerSize.score(rectF);
        // All sizes are scored against the same rectangle and compared exactly with the top-left
        // score: 8, 8, 8, 8 passes, while 8, 8, 8, 7.99 fails.
        boolean z2 = this.topRightCornerSize.score(rectF) == score && this.bottomLeftCornerSize.score(rectF) == score && this.bottomRightCornerSize.score(rectF) == score;
        // The result is true only when the edge and size checks pass and every corner style is a
        // RoundCornerStyle.
        return z && z2 && this.topRightCorner instanceof RoundCornerStyle && this.topLeftCorner instanceof RoundCornerStyle && this.bottomRightCorner instanceof RoundCornerStyle && this.bottomLeftCorner instanceof RoundCornerStyle;
    }

    /**
     * Field values are shared with the builder, not copied.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder w = new ShapeAppearanceBuilder(0);
        w.topLeftCorner = this.topLeftCorner;
        w.topRightCorner = this.topRightCorner;
        w.bottomRightCorner = this.bottomRightCorner;
        w.bottomLeftCorner = this.bottomLeftCorner;
        w.topLeftCornerSize = this.topLeftCornerSize;
        w.topRightCornerSize = this.topRightCornerSize;
        w.bottomRightCornerSize = this.bottomRightCornerSize;
        w.bottomLeftCornerSize = this.bottomLeftCornerSize;
        w.topLeftEdge = this.topLeftEdge;
        w.topRightEdge = this.topRightEdge;
        w.bottomRightEdge = this.bottomRightEdge;
        w.bottomLeftEdge = this.bottomLeftEdge;
        return w;
    }

    /**
     * Prints only the four sizes, clockwise from top-left.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.topLeftCornerSize);
        sb.append(", ");
        sb.append(this.topRightCornerSize);
        sb.append(", ");
        sb.append(this.bottomRightCornerSize);
        sb.append(", ");
        sb.append(this.bottomLeftCornerSize);
        sb.append("]");
        return sb.toString();
    }
}
