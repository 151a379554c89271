/*
 * Lets Compose layout measure an embedded Android ViewGroup. The intrinsic width queries measure
 * the group with an unspecified width spec and a height spec built from the given size and the
 * layout params' height, then return the measured width. The intrinsic height queries mirror this.
 * measure maps Compose constraints to Android measure specs and lays out at the group's measured
 * size. A PlacementBlock built from the view and contentAlignment does the placement.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class ViewMeasurePolicy implements ScrollState {
    public final EmbeddedViewGroup view;
    public final AlignmentSpec contentAlignment;

    public ViewMeasurePolicy(EmbeddedViewGroup viewGroup, AlignmentSpec contentAlignment) {
        this.view = viewGroup;
        this.contentAlignment = contentAlignment;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List list, int i) {
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the group picks its own width. The min
        // and max variants compute the same value.
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        EmbeddedViewGroup viewGroup = this.view;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Throws NullPointerException if the group has no layout params yet.
        layoutParams.getClass();
        viewGroup.measure(iMakeMeasureSpec, MeasureSpecs.childSpec(0, i, layoutParams.height));
        return viewGroup.getMeasuredWidth();
    }

    @Override
    public final ResizableItem measure(Measure measure, List list, long j) {
        EmbeddedViewGroup viewGroup = this.view;
        int childCount = viewGroup.getChildCount();
        EmptyQuery layoutCall = EmptyQuery.INSTANCE;
        // With no children the group is not measured at all. The result takes the minimum
        // constraints, and the placement block has nothing to place.
        if (childCount == 0) {
            return measure.layout(Constraints.minWidth(j), Constraints.minHeight(j), layoutCall, new QueryDispatcher((byte) 24));
        }
        // A non-zero minimum constraint is copied onto the first child as its minimum size, so the
        // child cannot measure smaller than Compose allows. Zero leaves the child's own minimum
        // unchanged.
        if (Constraints.minWidth(j) != 0) {
            viewGroup.getChildAt(0).setMinimumWidth(Constraints.minWidth(j));
        }
        if (Constraints.minHeight(j) != 0) {
            viewGroup.getChildAt(0).setMinimumHeight(Constraints.minHeight(j));
        }
        // childSpec combines the constraint range with the layout params' width, and the next line
        // does the same for height.
        int iChildSpec = MeasureSpecs.childSpec(Constraints.minWidth(j), Constraints.maxWidth(j), viewGroup.getLayoutParams().width);
        int iChildSpec2 = MeasureSpecs.childSpec(Constraints.minHeight(j), Constraints.maxHeight(j), viewGroup.getLayoutParams().height);
        viewGroup.measure(iChildSpec, iChildSpec2);
        int measuredWidth = viewGroup.getMeasuredWidth();
        int measuredHeight = viewGroup.getMeasuredHeight();
        return measure.layout(measuredWidth, measuredHeight, layoutCall, new PlacementBlock(viewGroup, this.contentAlignment, (byte) 2));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List list, int i) {
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        EmbeddedViewGroup viewGroup = this.view;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.getClass();
        viewGroup.measure(iMakeMeasureSpec, MeasureSpecs.childSpec(0, i, layoutParams.height));
        return viewGroup.getMeasuredWidth();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List list, int i) {
        EmbeddedViewGroup viewGroup = this.view;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.getClass();
        viewGroup.measure(MeasureSpecs.childSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewGroup.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List list, int i) {
        EmbeddedViewGroup viewGroup = this.view;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.getClass();
        viewGroup.measure(MeasureSpecs.childSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewGroup.getMeasuredHeight();
    }
}
