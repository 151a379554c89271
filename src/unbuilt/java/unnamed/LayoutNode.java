/*
 * Places a measured child at integer positions by packing x and y into one long, adding the
 * child's own offset and calling placeAt on it. Every helper first calls applyFlag, so a child
 * that implements BooleanCallback receives this node's flag before it is placed. The relative
 * variants mirror x for right-to-left layouts using the end offset that the subclass supplies. The
 * layer variants pass PlacementDefaults.defaultLayer as placeAt's third argument instead of null.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutNode implements DensityConverter {
    /**
     * Forwarded to any BooleanCallback child by applyFlag before each placement.
     */
    public boolean flag;

    public static void placeAt(LayoutNode vectorNode, MeasureSpec measureSpec, int i, int i2) {
        vectorNode.place(measureSpec, i, i2, 0.0f);
    }

    public static void placeAtOffset(LayoutNode vectorNode, MeasureSpec measureSpec, long j) {
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, null);
    }

    public static void placeRelative(LayoutNode vectorNode, MeasureSpec measureSpec, int i, int i2) {
        // x goes in the high 32 bits and y in the low 32. Masking y stops a negative y from
        // filling the x bits, so x=3, y=-1 gives 0x00000003FFFFFFFF.
        long j = ((i2) & 4294967295L) | ((long) i << 32);
        // The unmirrored path is taken for Ltr direction or when getEndOffset is 0, so a zero end
        // offset turns mirroring off.
        if (vectorNode.getLayoutDirection2() == LayoutDirection.Ltr || vectorNode.getEndOffset() == 0) {
            vectorNode.applyFlag(measureSpec);
            measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, null);
            return;
        }
        // mirror the x coordinate for right-to-left layouts
        long endOffset = (((int) (j & 4294967295L)) & 4294967295L) | (((long) ((vectorNode.getEndOffset() - measureSpec.width) - ((int) (j >> 32)))) << 32);
        // The mirrored x above is end offset minus child width minus x, and y is kept. For
        // example, end offset 100, width 20 and x 10 give x 70.
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(endOffset, measureSpec.offset), 0.0f, null);
    }

    public static void placeRelativeWithLayer(LayoutNode vectorNode, MeasureSpec measureSpec, int i, int i2) {
        TaskDispatcher2 taskDispatcher2 = PlacementDefaults.defaultLayer;
        long j = ((i2) & 4294967295L) | ((long) i << 32);
        if (vectorNode.getLayoutDirection2() == LayoutDirection.Ltr || vectorNode.getEndOffset() == 0) {
            vectorNode.applyFlag(measureSpec);
            measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, taskDispatcher2);
            return;
        }
        // mirror the x coordinate for right-to-left layouts
        long endOffset = (((int) (j & 4294967295L)) & 4294967295L) | (((long) ((vectorNode.getEndOffset() - measureSpec.width) - ((int) (j >> 32)))) << 32);
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(endOffset, measureSpec.offset), 0.0f, taskDispatcher2);
    }

    public static void placeRelativeWithLayerAtOffset(LayoutNode vectorNode, MeasureSpec measureSpec, long j) {
        TaskDispatcher2 taskDispatcher2 = PlacementDefaults.defaultLayer;
        if (vectorNode.getLayoutDirection2() == LayoutDirection.Ltr || vectorNode.getEndOffset() == 0) {
            vectorNode.applyFlag(measureSpec);
            measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, taskDispatcher2);
            return;
        }
        // mirror the x coordinate for right-to-left layouts
        long endOffset = (((int) (j & 4294967295L)) & 4294967295L) | (((long) ((vectorNode.getEndOffset() - measureSpec.width) - ((int) (j >> 32)))) << 32);
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(endOffset, measureSpec.offset), 0.0f, taskDispatcher2);
    }

    public static void placeWithLayer(LayoutNode vectorNode, MeasureSpec measureSpec, int i, int i2, ResultCallback3 resultCallback3, int i3) {
        // Bit 8 of i3 selects PlacementDefaults.defaultLayer and ignores resultCallback3;
        // otherwise the given callback is used as is.
        ResultCallback3 defaultLayerBlock = (i3 & 8) != 0 ? PlacementDefaults.defaultLayer : resultCallback3;
        long j = ((i2) & 4294967295L) | ((long) i << 32);
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, defaultLayerBlock);
    }

    public static void placeWithLayerAtOffset(LayoutNode vectorNode, MeasureSpec measureSpec, long j) {
        TaskDispatcher2 taskDispatcher2 = PlacementDefaults.defaultLayer;
        vectorNode.applyFlag(measureSpec);
        measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), 0.0f, taskDispatcher2);
    }

    /**
     * The base class applies no adjustment: f comes back as given, whatever the calculator.
     */
    public float lineOffset(LineOffsetCalculator lineOffsetCalculator, float f) {
        return f;
    }

    public final void applyFlag(MeasureSpec measureSpec) {
        if (measureSpec instanceof BooleanCallback) {
            ((BooleanCallback) measureSpec).onToggle(this.flag);
        }
    }

    /**
     * Unlike the static helpers, which pass 0.0f, this forwards the caller's float to placeAt,
     * with no layer argument.
     */
    public final void place(MeasureSpec measureSpec, int i, int i2, float f) {
        applyFlag(measureSpec);
        long j = ((i2) & 4294967295L) | ((long) i << 32);
        measureSpec.placeAt(IntOffsetMath.add(j, measureSpec.offset), f, null);
    }

    public abstract LayoutDirection getLayoutDirection2();

    public abstract int getEndOffset();
}
