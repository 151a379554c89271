/*
 * Sizes and places the children of a box-style layout. With no children it takes the maximum
 * constraints, and with one child it measures that child and builds a SingleChildPlacement. With
 * several children it measures in two passes: first every child not flagged matchParentSize,
 * growing a shared width and height, then the flagged children at exactly that size. The final
 * size and the measured results go to measureScope.layout with a placement object. Equality,
 * hashing and the string form cover just the alignment and the propagateMinConstraints flag.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements ScrollState {
    public final ColorScheme2 alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(ColorScheme2 alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final ResizableItem measure(Measure measureScope, List list, long constraints) {
        BoxChildData boxChildData;
        BoxChildData boxChildData2;
        int maxWidth;
        int maxHeight;
        int width;
        int height;
        int fixedWidth;
        int fixedHeight;
        if (list.isEmpty()) {
            // An empty list still produces a layout, sized to the maximum width and height, with
            // no child to place.
            return measureScope.layout(Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), EmptyQuery.INSTANCE, new TypedLambda((byte) 15));
        }
        // Clears part of the packed constraints unless they are propagated to the children
        long childConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        boolean valid = true;
        if (list.size() == 1) {
            LayoutMeasurable layoutMeasurable = (LayoutMeasurable) list.get(0);
            Object parentData = layoutMeasurable.parentData();
            if (parentData instanceof BoxChildData) {
                boxChildData2 = (BoxChildData) parentData;
            } else {
                boxChildData2 = null;
            }
            MeasureSpec spec;
            // A child whose parent data is not BoxChildData counts as not matchParentSize and is
            // measured normally.
            if (boxChildData2 != null ? !boxChildData2.matchParentSize : true) {
                spec = layoutMeasurable.measure(childConstraints);
                // The box takes the larger of the maximum constraint and the child's size; for
                // example, a max width of 300 with a 120-wide child gives 300.
                maxWidth = Math.max(Constraints.getMaxWidth(constraints), spec.width);
                maxHeight = Math.max(Constraints.getMaxHeight(constraints), spec.height);
                height = maxHeight;
                width = maxWidth;
            } else {
                width = Constraints.getMaxWidth(constraints);
                height = Constraints.getMaxHeight(constraints);
                fixedWidth = Constraints.getMaxWidth(constraints);
                fixedHeight = Constraints.getMaxHeight(constraints);
                // A negative maximum on either axis fails the check, which goes through
                // Failures.require before the child is measured.
                if (fixedWidth < 0 || fixedHeight < 0) {
                    valid = false;
                }
                if (!valid) {
                    Failures.require("width and height must be >= 0");
                }
                // Minimum and maximum are equal on each axis, so a 300 by 200 box measures the
                // child with fixedSize(300, 300, 200, 200).
                spec = layoutMeasurable.measure(ConstraintHelper.fixedSize(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return measureScope.layout(width, height, EmptyQuery.INSTANCE, new SingleChildPlacement(spec, layoutMeasurable, measureScope, width, height, this));
        }
        // Slots line up with list indices; matchParentSize children leave theirs null until the
        // second pass.
        MeasureSpec[] placeables = new MeasureSpec[list.size()];
        // Width and height live in ValueBox holders, which are later handed to TaskAction along
        // with the placeables.
        ValueBox widthBox = new ValueBox();
        widthBox.value = Constraints.getMaxWidth(constraints);
        ValueBox heightBox = new ValueBox();
        heightBox.value = Constraints.getMaxHeight(constraints);
        int count = list.size();
        boolean matchParentSize = false;
        for (int i = 0; i < count; i++) {
            LayoutMeasurable child = (LayoutMeasurable) list.get(i);
            Object childParentData = child.parentData();
            if (childParentData instanceof BoxChildData) {
                boxChildData = (BoxChildData) childParentData;
            } else {
                boxChildData = null;
            }
            if (boxChildData != null ? !boxChildData.matchParentSize : true) {
                MeasureSpec childSpec = child.measure(childConstraints);
                placeables[i] = childSpec;
                widthBox.value = Math.max(widthBox.value, childSpec.width);
                heightBox.value = Math.max(heightBox.value, childSpec.height);
            } else {
                matchParentSize = true;
            }
        }
        // The second pass runs only after every other child is measured, so the flagged children
        // get the fully grown size.
        if (matchParentSize) {
            int boxWidth = widthBox.value;
            // An unbounded dimension (Integer.MAX_VALUE) gets a minimum of 0, not itself. For 400
            // wide and unbounded height the constraints become pack(400, 400, 0, MAX_VALUE).
            int minWidth = boxWidth != Integer.MAX_VALUE ? boxWidth : 0;
            int boxHeight = heightBox.value;
            int minHeight = boxHeight != Integer.MAX_VALUE ? boxHeight : 0;
            long matchParentConstraints = ConstraintHelper.pack(minWidth, boxWidth, minHeight, boxHeight);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                LayoutMeasurable child = (LayoutMeasurable) list.get(i);
                Object childParentData = child.parentData();
                if (childParentData instanceof BoxChildData) {
                    boxChildData2 = (BoxChildData) childParentData;
                } else {
                    boxChildData2 = null;
                }
                if (boxChildData2 != null ? boxChildData2.matchParentSize : false) {
                    placeables[i] = child.measure(matchParentConstraints);
                }
            }
        }
        return measureScope.layout(widthBox.value, heightBox.value, EmptyQuery.INSTANCE, new TaskAction(placeables, list, measureScope, widthBox, heightBox, this, (byte) 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) other;
        return this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal policies hash alike.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
