/*
 * A layout and draw modifier that sizes its child from a painter's intrinsic size, optionally
 * scaled through sizeScaler, and draws the painter aligned inside the drawing area. Sizes are
 * packed into longs, with width in the high 32 bits and height in the low 32 bits, held as float
 * or int bits. computeScaledSize turns incoming constraints into the constraints the child gets.
 * measure always goes through it, and the four intrinsic methods do so only when shouldScale
 * holds. onEvent draws the painter under a temporary translation, then draws the child content.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.Placeable;

public final class PainterModifier extends LayoutChildNode implements IntrinsicMeasurer, EventListener {
    public BasePainterModifier painter;

    public ColorFilter colorFilter;
    public LongTriFunction alignment;
    public EmptyMarker sizeScaler;
    public boolean sizeToIntrinsics;
    public float alpha;

    @Override
    public final void onEvent(ContentDrawScopeWrapper scope) {
        DrawContext drawContext = scope.drawContext;
        long intrinsicSize = this.painter.getIntrinsicSize();
        // The high half of the intrinsic size gives the width when isHeightFinite accepts it;
        // otherwise the drawing area's width is used. The low half gives the height the same way,
        // tested by isWidthFinite.
        float width = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        float height = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
        long srcSize = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        // If either drawing dimension is 0, the painter is drawn with size 0. Otherwise the source
        // size is combined, through KeyHolder.combine, with what sizeScaler returns for the source
        // and destination sizes.
        long scaledSize = (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) == 0.0f) ? 0L : KeyHolder.combine(srcSize, this.sizeScaler.evaluate(srcSize, drawContext.getSize()));
        // Alignment works on integer sizes, so each float half is rounded and repacked. apply
        // receives the scaled size, the drawing size and the layout direction, and returns a
        // packed integer offset.
        long alignSize = this.alignment.apply((((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L), (((long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L))) & 4294967295L), scope.getLayoutDirection());
        float offsetX = (int) (alignSize >> 32);
        float offsetY = (int) (alignSize & 4294967295L);
        ((DiscoveryAdapter) drawContext.transform.canvas).translateBy(offsetX, offsetY);
        // The finally block undoes the translation even if draw throws, so the later content call
        // starts from the original origin.
        try {
            this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((DiscoveryAdapter) drawContext.transform.canvas).translateBy(-offsetX, -offsetY);
        }
        scope.drawContent2();
    }

    @Override
    public final int maxIntrinsicHeight(SessionState12 intrinsicScope, LayoutMeasurable layoutMeasurable, int width) {
        // Without scaling, the child's own intrinsic value is returned. With scaling, the result
        // is the larger of the child's value and the minimum height of the constraints computed
        // for this width.
        if (!shouldScale()) {
            return layoutMeasurable.maxIntrinsicHeight(width);
        }
        return Math.max(Constraints.getMinHeight(computeScaledSize(ConstraintHelper.createConstraints(0, width, 0, 0, 13))), layoutMeasurable.maxIntrinsicHeight(width));
    }

    @Override
    public final ResizableItem measure(Measure measureScope, LayoutMeasurable layoutMeasurable, long constraints) {
        // The child is measured with the computed constraints and laid out at exactly its measured
        // size.
        long scaledConstraints = computeScaledSize(constraints);
        Placeable placeable = layoutMeasurable.measure(scaledConstraints);
        return measureScope.layout(placeable.width, placeable.height, ComposerDefaults.EMPTY, new ButtonContent(placeable, (byte) 8));
    }

    @Override
    public final int minIntrinsicHeight(SessionState12 intrinsicScope, LayoutMeasurable layoutMeasurable, int width) {
        if (!shouldScale()) {
            return layoutMeasurable.minIntrinsicHeight(width);
        }
        return Math.max(Constraints.getMinHeight(computeScaledSize(ConstraintHelper.createConstraints(0, width, 0, 0, 13))), layoutMeasurable.minIntrinsicHeight(width));
    }

    @Override
    public final int maxIntrinsicWidth(SessionState12 intrinsicScope, LayoutMeasurable layoutMeasurable, int height) {
        if (!shouldScale()) {
            return layoutMeasurable.maxIntrinsicWidth(height);
        }
        return Math.max(Constraints.getMinWidth(computeScaledSize(ConstraintHelper.createConstraints(0, 0, 0, height, 7))), layoutMeasurable.maxIntrinsicWidth(height));
    }

    /**
     * Scaling needs sizeToIntrinsics set and an intrinsic size that differs from the sentinel
     * constant also tested in isWidthFinite and isHeightFinite.
     */
    public final boolean shouldScale() {
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long computeScaledSize(long constraints) {
        boolean hasBoundedSize = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
        boolean hasFixedSize = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints);
        int minHeight;
        // Because of operator precedence, fixed constraints return here even when scaling is on.
        // Bounded constraints return here only when scaling is off.
        if (!shouldScale() && hasBoundedSize || hasFixedSize) {
            return Constraints.constrain(constraints, Constraints.getMaxWidth(constraints), 0, Constraints.getMaxHeight(constraints), 0, 10);
        }

        long intrinsicSize = this.painter.getIntrinsicSize();

        // A finite intrinsic half, rounded, is the preferred size; a non-finite half falls back to
        // the constraint minimum. Each result is then clamped into the constraints.
        int minWidth = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Constraints.getMinWidth(constraints);
        if (isWidthFinite(intrinsicSize)) {
            minHeight = Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)));
        } else {
            minHeight = Constraints.getMinHeight(constraints);
        }
        int constrainWidth = ConstraintHelper.constrainWidth(minWidth, constraints);
        int constrainHeight = ConstraintHelper.constrainHeight(minHeight, constraints);

        {
            long packedScaledSize = (((long) Float.floatToRawIntBits(constrainWidth)) << 32)
                    | (Float.floatToRawIntBits(constrainHeight) & 4294967295L);

            // For example, a 100x50 painter under constraints that force at least 200x200 calls
            // sizeScaler with source 100x50 and destination 200x200 and combines the two. A zero
            // dimension in the clamped size gives 0 instead.
            if (shouldScale()) {
                float scaledWidth = isHeightFinite(this.painter.getIntrinsicSize())
                        ? Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32))
                        : Float.intBitsToFloat((int) (packedScaledSize >> 32));
                float scaledHeight = isWidthFinite(this.painter.getIntrinsicSize())
                        ? Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L))
                        : Float.intBitsToFloat((int) (packedScaledSize & 4294967295L));

                long usingIntrinsics = (Float.floatToRawIntBits(scaledHeight) & 4294967295L)
                        | (((long) Float.floatToRawIntBits(scaledWidth)) << 32);

                packedScaledSize = (Float.intBitsToFloat((int) (packedScaledSize >> 32)) == 0.0f
                        || Float.intBitsToFloat((int) (packedScaledSize & 4294967295L)) == 0.0f)
                        ? 0L
                        : KeyHolder.combine(usingIntrinsics, this.sizeScaler.evaluate(usingIntrinsics, packedScaledSize));
            }

            // The scaled floats are rounded and clamped again before the final constraints are
            // built.
            int finalWidth = Math.round(Float.intBitsToFloat((int) (packedScaledSize >> 32)));
            int finalHeight = Math.round(Float.intBitsToFloat((int) (packedScaledSize & 4294967295L)));

            return Constraints.constrain(constraints,
                    ConstraintHelper.constrainWidth(finalWidth, constraints),
                    0,
                    ConstraintHelper.constrainHeight(finalHeight, constraints),
                    0,
                    10);
        }
    }



    @Override
    public final int minIntrinsicWidth(SessionState12 intrinsicScope, LayoutMeasurable layoutMeasurable, int height) {
        if (!shouldScale()) {
            return layoutMeasurable.minIntrinsicWidth(height);
        }
        return Math.max(Constraints.getMinWidth(computeScaledSize(ConstraintHelper.createConstraints(0, 0, 0, height, 7))), layoutMeasurable.minIntrinsicWidth(height));
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * Tests the low 32-bit half, which callers use for height. It returns false for the sentinel
     * packed value; otherwise it compares the half's bits, with the sign bit cleared, against a
     * fixed bound.
     */
    public static boolean isWidthFinite(long size) {
        return !FloatUtils.isUnspecified(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * The same test applied to the high 32-bit half, which callers use for width.
     */
    public static boolean isHeightFinite(long size) {
        return !FloatUtils.isUnspecified(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final String toString() {
        BasePainterModifier basePainterModifier = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        LongTriFunction longTriFunction = this.alignment;
        float alpha = this.alpha;
        ColorFilter offset = this.colorFilter;
        StringBuilder sb = new StringBuilder();
        sb.append("PainterModifier(painter=");
        sb.append(basePainterModifier);
        sb.append(", sizeToIntrinsics=");
        sb.append(sizeToIntrinsics);
        sb.append(", alignment=");
        sb.append(longTriFunction);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", colorFilter=");
        sb.append(offset);
        sb.append(")");
        return sb.toString();
    }
}
