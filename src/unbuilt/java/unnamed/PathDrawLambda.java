/*
 * Draws an editing overlay for a list of corner points over an image, as a draw callback that
 * receives a DrawScope. The points come from pointsState and are mapped into the drawn image's
 * coordinates through QuadOverlayGeometry or GridOverlayGeometry, using the bitmap, the size state
 * and spec, and the offset state. Kind 1 outlines four points as a closed shape, while kind 0
 * tints and outlines their bounding box and splits it into a three-by-three grid. Both kinds then
 * draw a three-ring handle at each point, swapping colours for the point whose index matches
 * selectedIndexState.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.graphics.drawscope.Stroke;

public final class PathDrawLambda implements ResultCallback3 {
    /**
     * Set only by the constructors: 0 for the grid overlay and 1 for the quadrilateral. invoke's
     * default branch draws kind 0.
     */
    public final byte kind;

    public final long lineColor;
    public final MutableState pointsState;
    public final Bitmap sourceBitmap;
    public final MutableState sizeState;
    public final ConnectionWrapper sizeSpec;
    public final MutableState offsetState;
    /**
     * Sizes the handles: the outer ring adds toPx(2) to it, and the inner dot uses 30% of it.
     */
    public final float strokeWidth;
    public final long highlightColor;
    /**
     * Index of the highlighted point, read through ParcelableMutableInt while drawing.
     */
    public final IntProperty selectedIndexState;

    // kind = 0: bounding rectangle of the points, divided into thirds by grid lines.
    public PathDrawLambda(long lineColor, MutableState pointsState,
            Bitmap sourceBitmap, MutableState sizeState, ConnectionWrapper sizeSpec, MutableState offsetState,
            long highlightColor, float strokeWidth, IntProperty selectedIndexState) {
        // This overload differs from the kind-1 one only in the order of the highlightColor and
        // strokeWidth parameters.
        this.kind = 0;
        this.lineColor = lineColor;
        this.pointsState = pointsState;
        this.sourceBitmap = sourceBitmap;
        this.sizeState = sizeState;
        this.sizeSpec = sizeSpec;
        this.offsetState = offsetState;
        this.highlightColor = highlightColor;
        this.strokeWidth = strokeWidth;
        this.selectedIndexState = selectedIndexState;
    }

    // kind = 1: closed quadrilateral through the four points.
    public PathDrawLambda(long lineColor, MutableState pointsState,
            Bitmap sourceBitmap, MutableState sizeState, ConnectionWrapper sizeSpec, MutableState offsetState,
            float strokeWidth, long highlightColor, IntProperty selectedIndexState) {
        this.kind = 1;
        this.lineColor = lineColor;
        this.pointsState = pointsState;
        this.sourceBitmap = sourceBitmap;
        this.sizeState = sizeState;
        this.sizeSpec = sizeSpec;
        this.offsetState = offsetState;
        this.strokeWidth = strokeWidth;
        this.highlightColor = highlightColor;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        IntProperty intProperty = this.selectedIndexState;
        ValueHolder5 valueHolder5 = this.pointsState;
        int i = 0;
        switch(b) {
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                // Mapping each stored point keeps the list order, so index i in the drawn list is
                // still point i for the selection check.
                List list = (List) valueHolder5.getValue();
                ArrayList arrayList = new ArrayList(CollectionExtensions.mapSized(list, 10));
                for (Offset offset : (List<Offset>) list) {
                    // Each Offset packs x as float bits in the upper 32 bits and y in the lower
                    // 32; for example, x 1.0f and y 2.0f pack as 0x3F800000_40000000.
                    long jImageOffset = QuadOverlayGeometry.imageOffset(
                            this.sourceBitmap,
                            this.sizeState,
                            this.sizeSpec,
                            this.offsetState,
                            offset.packedXY);
                    arrayList.add(new Offset(jImageOffset));
                }
                List<Offset> list2 = arrayList;
                // At least four points are required: indexes 0 to 3 are read directly, and with
                // fewer points List.get throws IndexOutOfBoundsException.
                PathBuilder pathBuilderCreate = PathFactory.create();
                Path path = pathBuilderCreate.path;
                // The corners are joined in the order 0, 1, 3, 2.
                path.moveTo(Float.intBitsToFloat((int) (list2.get(0).packedXY >> 32)),
                        Float.intBitsToFloat((int) (list2.get(0).packedXY & 4294967295L)));
                pathBuilderCreate.lineTo(Float.intBitsToFloat((int) (list2.get(1).packedXY >> 32)),
                        Float.intBitsToFloat((int) (list2.get(1).packedXY & 4294967295L)));
                pathBuilderCreate.lineTo(Float.intBitsToFloat((int) (list2.get(3).packedXY >> 32)),
                        Float.intBitsToFloat((int) (list2.get(3).packedXY & 4294967295L)));
                pathBuilderCreate.lineTo(Float.intBitsToFloat((int) (list2.get(2).packedXY >> 32)),
                        Float.intBitsToFloat((int) (list2.get(2).packedXY & 4294967295L)));
                // Closing the path adds the edge from point 2 back to point 0.
                path.close();
                DrawScope.drawPathWithDefaults(drawScope, pathBuilderCreate, this.lineColor, new Stroke(drawScope.toPx(2.0f), 0.0f, 0, 0, 30), 52);
                int i4 = 0;
                for(final Object obj3 : list2) {
                    int i5 = i4 + 1;
                    // The index goes negative only after Integer.MAX_VALUE elements, and then the
                    // helper throws.
                    if (i4 < 0) {
                        AndroidHelpers.throwIndexOverflow();
                        throw null;
                    }
                    final long packedXY4 = ((Offset) obj3).packedXY;
                    float f4 = this.strokeWidth;
                    long jWithAlpha = ColorValues.withAlpha(ColorValues.neutral, 0.4f);
                    float f5 = 2;
                    // Each handle is three concentric circles: a neutral halo at 40% alpha, sized
                    // strokeWidth plus toPx(2), then a middle disc, then a small dot.
                    DrawScope.drawCircleWithDefaults(drawScope, jWithAlpha, f4 + drawScope.toPx(f5), packedXY4, null, 120);
                    // For the selected index the middle is accent and the dot is highlightColor;
                    // every other point gets the reverse.
                    DrawScope.drawCircleWithDefaults(drawScope, i4 == ((ParcelableMutableInt) intProperty).getValue() ? ColorValues.accent : this.highlightColor, f4, packedXY4, null, 120);
                    DrawScope.drawCircleWithDefaults(drawScope, i4 == ((ParcelableMutableInt) intProperty).getValue() ? this.highlightColor : ColorValues.accent, f4 * 0.3f, packedXY4, null, 120);
                    i4 = i5;
                }
                return unitHolder;
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                List list4 = (List) valueHolder5.getValue();
                ArrayList arrayList2 = new ArrayList(CollectionExtensions.mapSized(list4, 10));
                for (Offset offset3 : (List<Offset>) list4) {
                    long jImageOffset2 = GridOverlayGeometry.imageOffset(
                            this.sourceBitmap,
                            this.sizeState,
                            this.sizeSpec,
                            this.offsetState,
                            offset3.packedXY);
                    arrayList2.add(new Offset(jImageOffset2));
                }
                List<Offset> list5 = arrayList2;
                // Splitting x and y into separate float lists lets the bounding box come from
                // their own minimums and maximums.
                ArrayList xValues = new ArrayList(CollectionExtensions.mapSized(list5, 10));
                for (Offset offset4 : list5) {
                    xValues.add(Float.valueOf(Float.intBitsToFloat((int) (offset4.packedXY >> 32))));
                }
                ArrayList yValues = new ArrayList(CollectionExtensions.mapSized(list5, 10));
                for (Offset offset5 : list5) {
                    yValues.add(Float.valueOf(Float.intBitsToFloat((int) (offset5.packedXY & 4294967295L))));
                }
                // Bounding box of the mapped points.
                float f15 = CollectionAggregates.min(xValues);
                float f17 = CollectionAggregates.min(yValues);
                float f14 = CollectionAggregates.max(xValues);
                float f16 = CollectionAggregates.max(yValues);
                // The box spans the minimum x and y to the maximum x and y of the mapped points.
                Rect rect = new Rect(f15, f17, f14, f16);
                PathBuilder pathBuilderCreate2 = PathFactory.create();
                PathBuilder.addRect(pathBuilderCreate2, rect);
                CanvasState drawContext2 = drawScope2.getDrawContext();
                // Saves the canvas state before clipping to the box path, so the tint is limited
                // to the box. If drawing throws, restoreAfterFailure rolls the state back; on
                // success the canvas end and restoreState run in that order.
                long jSaveState = drawContext2.saveState();
                drawContext2.getCanvas().begin();
                try {
                    ((CanvasState) ((DiscoveryAdapter) drawContext2.owner).target).getCanvas().clipPath(pathBuilderCreate2, 0);
                    DrawScope.drawRectWithDefaults(drawScope2, this.highlightColor, 0L, 0L, 0.0f, null, 126);
                } catch (Throwable throwable) {
                    DrawTransforms.restoreAfterFailure(drawContext2, jSaveState);
                    throw throwable;
                }
                drawContext2.getCanvas().end();
                drawContext2.restoreState(jSaveState);
                long jSize = rect.getSize();
                long jTopLeft = rect.getTopLeft();
                // Next comes the box outline in lineColor, drawn at the rectangle's top-left with
                // its size.
                Stroke stroke = new Stroke(drawScope2.toPx(2.0f), 0.0f, 0, 0, 30);
                long j = this.lineColor;
                DrawScope.drawRectWithDefaults(drawScope2, j, jTopLeft, jSize, 0.0f, stroke, 104);
                // Grid lines at one and two thirds of the width and height.
                for (int i2 = 1; i2 < 3; i2++) {
                    // Worked example: a box with x from 30 to 90 gets vertical lines at 50 and 70,
                    // and y from 0 to 60 gets horizontal lines at 20 and 40.
                    float f18 = i2 / 3.0f;
                    float f20 = (f14 - f15) * f18 + f15;
                    // Line ends are packed as x bits shifted left 32, OR-ed with y bits masked to
                    // 32 bits, which is the Offset layout; vertical lines run from the top to the
                    // bottom of the box in lineColor at 30% alpha.
                    DrawScope.drawLineWithDefaults(drawScope2, ColorValues.withAlpha(j, 0.3f),
                            (long) Float.floatToRawIntBits(f20) << 32 | Float.floatToRawIntBits(f17) & 4294967295L,
                            (long) Float.floatToRawIntBits(f20) << 32 | Float.floatToRawIntBits(f16) & 4294967295L,
                            0.0f, 0, 504);
                    float f22 = (f16 - f17) * f18 + f17;
                    DrawScope.drawLineWithDefaults(drawScope2, ColorValues.withAlpha(j, 0.3f),
                            (long) Float.floatToRawIntBits(f15) << 32 | Float.floatToRawIntBits(f22) & 4294967295L,
                            (long) Float.floatToRawIntBits(f14) << 32 | Float.floatToRawIntBits(f22) & 4294967295L,
                            0.0f, 0, 504);
                }
                for(final Object obj4 : list5) {
                    int i6 = i + 1;
                    if (i < 0) {
                        AndroidHelpers.throwIndexOverflow();
                        throw null;
                    }
                    final long packedXY5 = ((Offset) obj4).packedXY;
                    float f23 = this.strokeWidth;
                    long jWithAlpha2 = ColorValues.withAlpha(ColorValues.neutral, 0.4f);
                    float f24 = 2;
                    DrawScope.drawCircleWithDefaults(drawScope2, jWithAlpha2, f23 + drawScope2.toPx(f24), packedXY5, null, 120);
                    // Unlike kind 1, the handles here use lineColor where kind 1 uses
                    // highlightColor.
                    DrawScope.drawCircleWithDefaults(drawScope2, i == ((ParcelableMutableInt) intProperty).getValue() ? ColorValues.accent : j, f23, packedXY5, null, 120);
                    DrawScope.drawCircleWithDefaults(drawScope2, i == ((ParcelableMutableInt) intProperty).getValue() ? j : ColorValues.accent, f23 * 0.3f, packedXY5, null, 120);
                    i = i6;
                }
                return unitHolder;
        }
    }
}
