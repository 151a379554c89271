/*
 * Holds one of five callbacks, picked by kind, that place Compose content or record state reads.
 * Each constructor fixes kind and fills the four shared fields, whose meaning depends on kind: 0
 * places rows of items, 1 records derived-state dependencies, 2 resets two states and a target, 3
 * offsets a placeable by a scroll value updated from the cursor rectangle, and 4 places children
 * with per-child cross alignment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

public final class FlowLayoutAction implements Function1 {
    /**
     * Selects the branch in invoke; set only by the constructors.
     */
    public final byte kind;
    /**
     * density, items, spacings and width are reused across kinds, and their names fit only some
     * kinds, so each case's casts tell what they hold.
     */
    public final Object density;
    public final Object items;
    public final int width;
    public final Object spacings;

    /**
     * Kind 2: width is the value later written to intState.
     */
    public FlowLayoutAction(int i, l63 target, MutableIntState intState, MutableFloatState floatState) {
        this.kind = 2;
        this.width = i;
        this.items = target;
        this.spacings = intState;
        this.density = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        TextLayoutResultParts layoutResult = null;
        Object result = null;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object density = this.density;
        int width = this.width;
        Object spacings = this.spacings;
        Object items = this.items;
        switch (b) {
            case 0: {
                ArrayList rows = (ArrayList) items;
                MeasureScope measureScope = (MeasureScope) density;
                ArrayList rowPositions = (ArrayList) spacings;
                go5 placementScope = (go5) obj;
                int size = rows.size();
                for (int i5 = 0; i5 < size; i5++) {
                    List row = (List) rows.get(i5);
                    int size2 = row.size();
                    int[] sizes = new int[size2];
                    for (int i6 = 0; i6 < size2; i6++) {
                        // Each item's width plus a gap of 8 dp in pixels, except after the last
                        // item.
                        sizes[i6] = ((Placeable) row.get(i6)).a + (i6 < row.size() - 1 ? measureScope.n0(8.0f) : 0);
                    }
                    int[] positions = new int[size2];
                    if (measureScope.getLayoutDirection() == layoutDirection) {
                        int total = 0;
                        for (int i7 = 0; i7 < size2; i7++) {
                            total += sizes[i7];
                        }
                        // left-to-right rows end at the right edge
                        int position = width - total;
                        for (int i8 = 0; i8 < size2; i8++) {
                            positions[i8] = position;
                            position += sizes[i8];
                        }
                    } else {
                        int position = 0;
                        // Right-to-left rows fill from the last item at 0, so the same items get
                        // positions 50 and 0.
                        for (int i9 = size2 - 1; -1 < i9; i9--) {
                            positions[i9] = position;
                            position += sizes[i9];
                        }
                    }
                    int size3 = row.size();
                    for (int i10 = 0; i10 < size3; i10++) {
                        // Every item in a row gets that row's y from rowPositions.
                        go5.h(placementScope, (Placeable) row.get(i10), positions[i10], ((Number) rowPositions.get(i5)).intValue());
                    }
                }
                return unit;
            }
            case 1: {
                State derivedState = (State) items;
                hn3 nestingLevel = (hn3) spacings;
                z15 dependencies = (z15) density;
                // Reading the derived state itself goes to mf.o with an error text and the case
                // returns null.
                if (obj != derivedState) {
                    // Only ly7 reads are recorded; other objects are ignored but still return
                    // Unit.
                    if (obj instanceof ly7) {
                        int level = nestingLevel.a - width;
                        int slot = dependencies.d(obj);
                        // Stores the smaller of the new level and any recorded one: with
                        // nestingLevel.a 5 and width 2 the level is 3, so a recorded 1 stays,
                        // while an absent entry, read as Integer.MAX_VALUE, becomes 3.
                        dependencies.g(Math.min(level, slot >= 0 ? dependencies.c[slot] : Integer.MAX_VALUE), obj);
                    }
                    result = unit;
                } else {
                    mf.o("A derived state calculation cannot read itself");
                }
                return result;
            }
            case 2: {
                l63 target = (l63) items;
                MutableIntState intState = (MutableIntState) spacings;
                MutableFloatState floatState = (MutableFloatState) density;
                ((xj5) intState).h(width);
                w30.h(floatState, 0.0f);
                ((oo5) target).a(0);
                return unit;
            }
            case 3: {
                jc3 textScroller = (jc3) items;
                MeasureScope measureScope = (MeasureScope) density;
                Placeable placeable = (Placeable) spacings;
                go5 placementScope = (go5) obj;
                int cursorOffset = textScroller.b;
                ei8 scrollerPosition = textScroller.a;
                fp8 transformedText = textScroller.c;
                lj8 layoutProxy = (lj8) textScroller.d.a();
                if (layoutProxy != null) {
                    // Without a layout proxy the cursor rectangle is computed with a null layout
                    // result.
                    layoutResult = layoutProxy.a;
                }
                m76 cursorRect = ng7.g(placementScope, cursorOffset, transformedText, layoutResult, measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.a);
                scrollerPosition.a(ff5.Horizontal, cursorRect, width, placeable.a);
                // Places the content shifted left by the rounded scroll value.
                go5.k(placementScope, placeable, Math.round(-scrollerPosition.a.g()), 0);
                return unit;
            }
            default: {
                Placeable[] placeables = (Placeable[]) items;
                MeasurePolicy measurePolicy = (MeasurePolicy) spacings;
                int[] positions = (int[]) density;
                go5 placementScope = (go5) obj;
                int length = placeables.length;
                int position = 0;
                while (index < length) {
                    Placeable placeable = placeables[index];
                    // index and position advance together, so child i is placed at positions[i].
                    int next = position + 1;
                    Object parentData = placeable.x();
                    pg6 rowColumnData;
                    if (parentData instanceof pg6) {
                        rowColumnData = (pg6) parentData;
                    } else {
                        rowColumnData = null;
                    }
                    b20 alignment;
                    if (rowColumnData != null) {
                        alignment = rowColumnData.c;
                    } else {
                        alignment = null;
                    }
                    // A child's own alignment from pg6 parent data wins; otherwise measurePolicy.b
                    // aligns it within width.
                    int crossPosition = alignment != null ? alignment.l(width, placeable.b, layoutDirection) : measurePolicy.b.a(placeable.b, width);
                    go5.h(placementScope, placeable, positions[position], crossPosition);
                    index++;
                    position = next;
                }
                return unit;
            }
        }
    }

    /**
     * Kind 4: positions needs one entry per placeable.
     */
    public FlowLayoutAction(Placeable[] placeables, MeasurePolicy measurePolicy, int i, int[] positions) {
        this.kind = 4;
        this.items = placeables;
        this.spacings = measurePolicy;
        this.width = i;
        this.density = positions;
    }

    /**
     * Kind 0: rows and rowPositions are parallel lists, one y per row.
     */
    public FlowLayoutAction(ArrayList rows, MeasureScope measureScope, int i, ArrayList rowPositions) {
        this.kind = 0;
        this.items = rows;
        this.density = measureScope;
        this.width = i;
        this.spacings = rowPositions;
    }

    /**
     * Kind 3: width goes with the placeable's width to scrollerPosition.a.
     */
    public FlowLayoutAction(jc3 textScroller, MeasureScope measureScope, Placeable placeable, int i) {
        this.kind = 3;
        this.items = textScroller;
        this.density = measureScope;
        this.spacings = placeable;
        this.width = i;
    }

    /**
     * Kind 1: width is subtracted from nestingLevel.a to get the recorded level.
     */
    public FlowLayoutAction(State derivedState, hn3 nestingLevel, z15 dependencies, int i) {
        this.kind = 1;
        this.items = derivedState;
        this.spacings = nestingLevel;
        this.density = dependencies;
        this.width = i;
    }
}
