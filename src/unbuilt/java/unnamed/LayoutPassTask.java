/*
 * Placement and focus callbacks chosen by a kind byte, with each constructor packing its arguments
 * into the generic fields. Kind 0 places children along a line using each child's cross-axis
 * alignment or a shared fallback. Kind 1 records a node's coordinates and width, then computes the
 * space left above or below it in the visible window frame. Kind 2 places measured items in a grid
 * row by row. Kind 3 decides one step of a focus search.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusOwner;

public final class LayoutPassTask implements ResultCallback3 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Cross-axis size for kind 0, vertical inset for kind 1, column count for kind 2, and an int
     * handed to the focus search for kind 3.
     */
    public final int offset;
    public final Object fourth;

    public LayoutPassTask(MeasureSpec[] measureSpecArr, ItemState itemState, int i, Measure measure, int[] iArr) {
        this.kind = (byte) 0;
        this.first = measureSpecArr;
        this.second = itemState;
        this.offset = i;
        this.third = measure;
        this.fourth = iArr;
    }

    public LayoutPassTask(ViewHolder viewHolder, int i, MutableState mutableState2, IntProperty intProperty, IntProperty intProperty2) {
        this.kind = (byte) 1;
        this.first = viewHolder;
        this.offset = i;
        this.second = mutableState2;
        this.third = intProperty;
        this.fourth = intProperty2;
    }

    public LayoutPassTask(List list, int i, ArrayList arrayList, int[] iArr, int[] iArr2) {
        this.kind = (byte) 2;
        this.first = list;
        this.offset = i;
        this.second = arrayList;
        this.fourth = iArr;
        // The first int array (column widths) goes to fourth and the second (row heights) to
        // third, the reverse of the argument order.
        this.third = iArr2;
    }

    public LayoutPassTask(FocusTargetNode focusTargetNode, FocusTargetNode focusTargetNode2, Event2 event2, int i, MultiLambda multiLambda) {
        this.kind = (byte) 3;
        this.first = focusTargetNode;
        this.second = focusTargetNode2;
        this.third = event2;
        this.offset = i;
        this.fourth = multiLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj3 = this.first;
        Object obj4 = this.second;
        Object obj5 = this.third;
        int i = this.offset;
        Object obj6 = this.fourth;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.kind) {
            case (byte) 0: {
                MeasureSpec[] measureSpecArr = (MeasureSpec[]) obj3;
                ItemState itemState = (ItemState) obj4;
                Measure measure = (Measure) obj5;
                int[] iArr = (int[]) obj6;
                LayoutNode layoutNode = (LayoutNode) obj;
                int index = 0;
                // Each child is placed with its own position from iArr at the same index, so iArr
                // must be at least as long as the spec array.
                for (MeasureSpec measureSpec : measureSpecArr) {
                    measureSpec.getClass();
                    Object parentData = measureSpec.getParentData();
                    RowColumnParentData rowColumnParentData = null;
                    if (parentData instanceof RowColumnParentData) {
                        rowColumnParentData = (RowColumnParentData) parentData;
                    }
                    LayoutDirection layoutDirection = measure.getLayoutDirection();
                    Alignment alignment;
                    if (rowColumnParentData != null) {
                        alignment = rowColumnParentData.crossAxisAlignment;
                    } else {
                        alignment = null;
                    }
                    int align;
                    // A child's own cross-axis alignment wins; without one the shared alignment
                    // from the item state is used.
                    if (alignment != null) {
                        align = alignment.align(i, measureSpec.size, layoutDirection);
                    } else {
                        align = itemState.alignment.align(measureSpec.size, i, layoutDirection);
                    }
                    LayoutNode.layoutInt(layoutNode, measureSpec, align, iArr[index]);
                    index++;
                }
                return unitHolder;
            }
            case (byte) 1: {
                ViewHolder viewHolder = (ViewHolder) obj3;
                MutableState mutableState2 = (MutableState) obj4;
                IntProperty intProperty = (IntProperty) obj5;
                IntProperty intProperty2 = (IntProperty) obj6;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The coordinates are stored first because the bounds below are read back from
                // this same state.
                mutableState2.setValue(layoutCoordinates);
                // The packed size holds width in the high 32 bits, so shifting right by 32 yields
                // the width.
                int width = (int) (layoutCoordinates.getSize() >> 32);
                ((ParcelableMutableInt) intProperty).setValue(width);
                View view = viewHolder.view;
                Rect rect = new Rect();
                // The frame is the part of the window currently visible, in window coordinates.
                view.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int bottom = rect.bottom;
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) mutableState2.getValue();
                Event2 bounds;
                // Missing or detached coordinates give an empty rectangle.
                if (layoutCoordinates2 != null && layoutCoordinates2.isAttached()) {
                    bounds = CommonUtils2.toRect(layoutCoordinates2.localToRoot(0L), VncIconsAndUtils.flipFloatBits(layoutCoordinates2.getSize()));
                } else {
                    bounds = Event2.EMPTY;
                }
                // The visible frame is shrunk by offset at both top and bottom.
                int i7 = top + i;
                int i6 = bottom - i;
                float f = bounds.minY;
                float f2 = bounds.maxY;
                int available;
                // space left above or below the node inside the visible window frame
                if (!(f > bottom) && !(f2 < top)) {
                    // When the node overlaps the frame the larger gap wins: frame 0..1000, offset
                    // 20 and node 300..500 give 300-20=280 above and 980-500=480 below, so 480.
                    available = IconSourceD.roundToInt(Math.max(f - i7, i6 - f2));
                } else {
                    // A node wholly outside the frame gets the whole shrunk height, 960 in that
                    // example.
                    available = i6 - i7;
                }
                ((ParcelableMutableInt) intProperty2).setValue(Math.max(available, 0));
                return unitHolder;
            }
            case (byte) 2: {
                List list = (List) obj3;
                ArrayList arrayList = (ArrayList) obj4;
                int[] iArr2 = (int[]) obj6;
                int[] iArr3 = (int[]) obj5;
                LayoutNode layoutNode = (LayoutNode) obj;
                layoutNode.getClass();
                // The list size is the row count, and the flat item list must hold offset items
                // per row.
                int size = list.size();
                int y = 0;
                for (int row = 0; row < size; row++) {
                    int x = 0;
                    for (int column = 0; column < i; column++) {
                        // Items are read row-major, row r and column c at index r*offset+c; with 3
                        // columns, row 1 column 2 is item 5.
                        layoutNode.layoutWithOffset((MeasureSpec) arrayList.get(row * i + column), x, y, 0.0f);
                        // x advances by each column's width and restarts at 0 for each row, so
                        // columns line up across rows.
                        x += iArr2[column];
                    }
                    y += iArr3[row];
                }
                return unitHolder;
            }
            default: {
                FocusTargetNode focusTargetNode = (FocusTargetNode) obj3;
                FocusTargetNode focusTargetNode2 = (FocusTargetNode) obj4;
                Event2 event2 = (Event2) obj5;
                MultiLambda multiLambda = (MultiLambda) obj6;
                Check check = (Check) obj;
                Boolean result = null;
                // When this node is not the focus owner's active node, the step answers true
                // without searching.
                if (focusTargetNode != ((FocusOwner) Boxing.getFocusManager(focusTargetNode2).getFocusOwner()).getActiveNode()) {
                    result = Boolean.TRUE;
                } else {
                    // A failed search returns null while the check is still valid, so the caller
                    // can keep going; once the check is invalid it returns false.
                    boolean found = AppUtils.findFocusableInChildren(i, multiLambda, focusTargetNode2, event2);
                    if (found || !check.isValid()) {
                        result = found;
                    }
                }
                return result;
            }
        }
    }
}
