/*
 * Derives the four intrinsic sizes of a row-structured layout from its single measure method. Each
 * default method wraps every measurable in an IntrinsicMeasurableWrapper, tagged with min or max
 * and with width or height, and keeps the rows' nesting. It then calls measure once with an
 * IntrinsicScopeAdapter that carries the scope's layout direction, using constraints built from n.
 * The measured width or height is the answer. Implementers supply only measure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurer2 {
    default public int maxIntrinsicWidth(IntrinsicScope scope, List list, int n) {
        int j;
        long constraints;
        // Builds one new list per row, sized to match, so measure sees the same row layout as the
        // input.
        ArrayList rows = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            List row = (List)list.get(i);
            ArrayList wrappedRow = new ArrayList(row.size());
            int rowSize = row.size();
            for (j = 0; j < rowSize; ++j) {
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable)row.get(j);
                // The Max and Width tags are the only thing that sets these wrappers apart from
                // the ones the other three methods build.
                wrappedRow.add(new IntrinsicMeasurableWrapper(layoutMeasurable, MinMax.Max, WidthHeight.Width, (byte)0));
            }
            rows.add(wrappedRow);
        }
        // only the maximum height is fixed
        constraints = RipUtils.makeConstraints(0, 0, 0, (int)n, (int)7);
        // Here n is the fixed height, and the width of the measured result is returned.
        return this.measure((Measure)new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), (List)rows, (long)constraints).getWidth();
    }

    default public int minIntrinsicWidth(IntrinsicScope scope, List list, int n) {
        int j;
        long constraints;
        ArrayList rows = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            List row = (List)list.get(i);
            ArrayList wrappedRow = new ArrayList(row.size());
            int rowSize = row.size();
            for (j = 0; j < rowSize; ++j) {
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable)row.get(j);
                wrappedRow.add(new IntrinsicMeasurableWrapper(layoutMeasurable, MinMax.Min, WidthHeight.Width, (byte)0));
            }
            rows.add(wrappedRow);
        }
        // Same constraints as maxIntrinsicWidth; only the Min tag on the wrappers differs.
        constraints = RipUtils.makeConstraints(0, 0, 0, (int)n, (int)7);
        return this.measure((Measure)new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), (List)rows, (long)constraints).getWidth();
    }

    default public int maxIntrinsicHeight(IntrinsicScope scope, List list, int n) {
        int j;
        long constraints;
        ArrayList rows = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            List row = (List)list.get(i);
            ArrayList wrappedRow = new ArrayList(row.size());
            int rowSize = row.size();
            for (j = 0; j < rowSize; ++j) {
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable)row.get(j);
                wrappedRow.add(new IntrinsicMeasurableWrapper(layoutMeasurable, MinMax.Max, WidthHeight.Height, (byte)0));
            }
            rows.add(wrappedRow);
        }
        // only the maximum width is fixed
        constraints = RipUtils.makeConstraints(0, (int)n, 0, (int)0, (int)13);
        // Here n is the fixed width, and the height of the measured result is returned.
        return this.measure((Measure)new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), (List)rows, (long)constraints).getHeight();
    }

    default public int minIntrinsicHeight(IntrinsicScope scope, List list, int n) {
        int j;
        long constraints;
        ArrayList rows = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            List row = (List)list.get(i);
            ArrayList wrappedRow = new ArrayList(row.size());
            int rowSize = row.size();
            for (j = 0; j < rowSize; ++j) {
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable)row.get(j);
                wrappedRow.add(new IntrinsicMeasurableWrapper(layoutMeasurable, MinMax.Min, WidthHeight.Height, (byte)0));
            }
            rows.add(wrappedRow);
        }
        // Same constraints as maxIntrinsicHeight; only the Min tag on the wrappers differs.
        constraints = RipUtils.makeConstraints(0, (int)n, 0, (int)0, (int)13);
        return this.measure((Measure)new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), (List)rows, (long)constraints).getHeight();
    }

    /**
     * All four default methods call this with wrapped measurables, and the size of its result
     * answers their query.
     */
    public ResizableItem measure(Measure scope, List measurables, long constraints);
}
