/*
 * Layout node that bounds its child by optional minimum and maximum width and height, where NaN
 * means unset. resolveConstraints turns the four values into pixel constraints. When
 * enforceConstraints is set, measure merges those constraints with the incoming ones through
 * ConstraintHelper.enforce; otherwise it mixes them in one bound at a time. It then measures the
 * child and lays out at the child's size. The four intrinsic methods return the fixed size when a
 * dimension is pinned, and otherwise clamp the child's own answer into the resolved range.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class SizedLayoutModifier2 extends LayoutChildNode implements IntrinsicMeasurer {
    public boolean enforceConstraints;
    public float maxHeight;
    public float maxWidth;
    public float minHeight;
    public float minWidth;

    /**
     * Unset maxima become Integer.MAX_VALUE and unset minima 0; negative pixel sizes clamp to 0
     * and each minimum is capped at its maximum, so minWidth 50px with maxWidth 30px gives a width
     * range of 30..30.
     */
    public final long resolveConstraints(DrawScope scope) {
        int width = Integer.MAX_VALUE;
        if (!Float.isNaN(this.maxWidth)) {
            int iRoundToPx = scope.toPx(this.maxWidth);
            width = iRoundToPx >= 0 ? iRoundToPx : 0;
        }
        int height = Integer.MAX_VALUE;
        if (!Float.isNaN(this.maxHeight)) {
            int iRoundToPx2 = scope.toPx(this.maxHeight);
            height = iRoundToPx2 >= 0 ? iRoundToPx2 : 0;
        }
        int width2 = 0;
        if (!Float.isNaN(this.minWidth)) {
            int iRoundToPx3 = scope.toPx(this.minWidth);
            if (iRoundToPx3 < 0) {
                iRoundToPx3 = 0;
            }
            width2 = iRoundToPx3 > width ? width : iRoundToPx3;
            // If the cap left the minimum at Integer.MAX_VALUE, it falls back to 0.
            if (width2 == Integer.MAX_VALUE) {
                width2 = 0;
            }
        }
        int height2 = 0;
        if (!Float.isNaN(this.minHeight)) {
            int iRoundToPx4 = scope.toPx(this.minHeight);
            if (iRoundToPx4 < 0) {
                iRoundToPx4 = 0;
            }
            if (iRoundToPx4 > height) {
                iRoundToPx4 = height;
            }
            // Same rule as for width: a capped minimum of Integer.MAX_VALUE stays 0.
            if (iRoundToPx4 != Integer.MAX_VALUE) {
                height2 = iRoundToPx4;
            }
        }
        return ConstraintHelper.create(width2, width, height2, height);
    }

    @Override
    public final int maxIntrinsicHeight(SessionState12 scope, LayoutMeasurable measurable, int i) {
        long rc = resolveConstraints(scope);
        // A fixed resolved height is the answer, whatever the child reports.
        if (Constraints.hasFixedHeight(rc)) {
            return Constraints.maxHeight(rc);
        }
        if (!this.enforceConstraints) {
            // Without enforcement, the width given to the child's query is first clamped into this
            // node's width range.
            i = ConstraintHelper.constrainWidth(i, rc);
        }
        // The child's answer is clamped into the resolved height range.
        return ConstraintHelper.constrainHeight(measurable.maxIntrinsicHeight(i), rc);
    }

    @Override
    public final ResizableItem measure(DrawScope scope, LayoutMeasurable measurable, long j) {
        long constraints;
        int iMinWidth;
        int iMaxWidth;
        int iMinHeight;
        int iMaxHeight;
        long rc = resolveConstraints(scope);

        // Enforced mode merges the resolved and incoming constraints through enforce.
        if (this.enforceConstraints) {
            constraints = ConstraintHelper.enforce(j, rc);
        } else {
            // Each bound set on this node replaces the incoming one, and an unset bound keeps the
            // incoming value but can't cross the opposite resolved bound. With only maxWidth =
            // 100px and incoming widths 150..400, the minimum becomes min(150, 100) = 100 and the
            // maximum 100.
            if (!Float.isNaN(this.minWidth)) {
                iMinWidth = Constraints.minWidth(rc);
            } else {
                int iMinWidth2 = Constraints.minWidth(j);
                int iMaxWidth2 = Constraints.maxWidth(rc);
                if (iMinWidth2 <= iMaxWidth2) {
                    iMaxWidth2 = iMinWidth2;
                }
                iMinWidth = iMaxWidth2;
            }

            if (!Float.isNaN(this.maxWidth)) {
                iMaxWidth = Constraints.maxWidth(rc);
            } else {
                // The incoming max width is raised to at least the resolved min width.
                iMaxWidth = Constraints.maxWidth(j);
                int i2 = Constraints.minWidth(rc);
                if (iMaxWidth >= i2) {
                    i2 = iMaxWidth;
                }
                iMaxWidth = i2;
            }

            if (!Float.isNaN(this.minHeight)) {
                iMinHeight = Constraints.minHeight(rc);
            } else {
                // The incoming min height is lowered to at most the resolved max height.
                iMinHeight = Constraints.minHeight(j);
                int i4 = Constraints.maxHeight(rc);
                if (iMinHeight <= i4) i4 = iMinHeight;
                iMinHeight = i4;
            }

            if (!Float.isNaN(this.maxHeight)) {
                iMaxHeight = Constraints.maxHeight(rc);
            } else {
                // The incoming max height is raised to at least the resolved min height.
                iMaxHeight = Constraints.maxHeight(j);
                int i6 = Constraints.minHeight(rc);
                if (iMaxHeight < i6) {
                    iMaxHeight = i6;
                }
            }

            constraints = ConstraintHelper.create(iMinWidth, iMaxWidth, iMinHeight, iMaxHeight);
        }

        Placeable placeable = measurable.measure(constraints);
        int placeableWidth = placeable.width;
        int placeableHeight = placeable.height;
        ButtonContent content = new ButtonContent(placeable, (byte) 10);
        // Lays out at exactly the child's measured width and height.
        return scope.layout(placeableWidth, placeableHeight, ComposerDefaults.EMPTY, content);
    }

    @Override
    public final int minIntrinsicHeight(SessionState12 scope, LayoutMeasurable measurable, int i) {
        long rc = resolveConstraints(scope);
        if (Constraints.hasFixedHeight(rc)) {
            // A fixed resolved height is the answer, whatever the child reports.
            return Constraints.maxHeight(rc);
        }
        if (!this.enforceConstraints) {
            // Without enforcement, the width given to the child's query is first clamped into this
            // node's width range.
            i = ConstraintHelper.constrainWidth(i, rc);
        }
        return ConstraintHelper.constrainHeight(measurable.minIntrinsicHeight(i), rc);
    }

    @Override
    public final int maxIntrinsicWidth(SessionState12 scope, LayoutMeasurable measurable, int i) {
        long rc = resolveConstraints(scope);
        // A fixed resolved width is the answer, whatever the child reports.
        if (Constraints.hasFixedWidth(rc)) {
            return Constraints.maxWidth(rc);
        }
        if (!this.enforceConstraints) {
            // For width queries the given height is clamped into the height range instead.
            i = ConstraintHelper.constrainHeight(i, rc);
        }
        return ConstraintHelper.constrainWidth(measurable.maxIntrinsicWidth(i), rc);
    }

    @Override
    public final int minIntrinsicWidth(SessionState12 scope, LayoutMeasurable measurable, int i) {
        long rc = resolveConstraints(scope);
        // A fixed resolved width is the answer, whatever the child reports.
        if (Constraints.hasFixedWidth(rc)) {
            return Constraints.maxWidth(rc);
        }
        if (!this.enforceConstraints) {
            // Without enforcement, the height given to the child's query is first clamped into
            // this node's height range.
            i = ConstraintHelper.constrainHeight(i, rc);
        }
        return ConstraintHelper.constrainWidth(measurable.minIntrinsicWidth(i), rc);
    }
}
