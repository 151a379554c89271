/*
 * Derives intrinsic sizes from a single measure method, which is all an implementer supplies. Each
 * default wraps the measurable with a Min or Max flag and the dimension asked for, and packs the
 * given size into constraints. It then measures through an intrinsic scope carrying the session's
 * layout direction and reads back the height or width.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicMeasurer extends ModifierElement {
    ResizableItem measure(Measure scope, LayoutMeasurable measurable, long constraints);

    default int maxIntrinsicHeight(SessionState12 sessionState12, LayoutMeasurable layoutMeasurable, int i) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(layoutMeasurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, (byte) 2);
        // The min and max height queries build identical constraints, so the two differ only in
        // the Min or Max flag on the wrapper.
        long constraints = ConstraintHelper.packConstraints(0, i, 0, 0, 13);
        LayoutDirection layoutDirection = sessionState12.getLayoutDirection();
        return measure(new IntrinsicScope(sessionState12, layoutDirection), wrapper, constraints).getHeight();
    }

    default int maxIntrinsicWidth(SessionState12 sessionState12, LayoutMeasurable layoutMeasurable, int i) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(layoutMeasurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, (byte) 2);
        // Width queries put i in the fourth packing slot with a final argument of 7, where height
        // queries use the second slot and 13.
        long constraints = ConstraintHelper.packConstraints(0, 0, 0, i, 7);
        LayoutDirection layoutDirection = sessionState12.getLayoutDirection();
        return measure(new IntrinsicScope(sessionState12, layoutDirection), wrapper, constraints).getWidth();
    }

    default int minIntrinsicHeight(SessionState12 sessionState12, LayoutMeasurable layoutMeasurable, int i) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(layoutMeasurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, (byte) 2);
        long constraints = ConstraintHelper.packConstraints(0, i, 0, 0, 13);
        LayoutDirection layoutDirection = sessionState12.getLayoutDirection();
        return measure(new IntrinsicScope(sessionState12, layoutDirection), wrapper, constraints).getHeight();
    }

    default int minIntrinsicWidth(SessionState12 sessionState12, LayoutMeasurable layoutMeasurable, int i) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(layoutMeasurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, (byte) 2);
        long constraints = ConstraintHelper.packConstraints(0, 0, 0, i, 7);
        LayoutDirection layoutDirection = sessionState12.getLayoutDirection();
        return measure(new IntrinsicScope(sessionState12, layoutDirection), wrapper, constraints).getWidth();
    }
}
