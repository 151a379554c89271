/*
 * A group node in a vector drawing tree. It keeps pivot, rotation, scale and translation, an
 * optional clip path and an ordered child list, and draws its children under that transform and
 * clip. handle rebuilds the matrix and clip path lazily, guarded by the dirty and clipPending
 * flags. As children are inserted, the group tracks whether their solid colours share one RGB
 * value and exposes it through tint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class VectorGroup extends VectorNode {
    /**
     * Built on first draw, then reset and refilled in place whenever dirty is set.
     */
    public float[] matrix;
    public ValueCallback owner;
    public float rotation;
    public float pivotX;
    /**
     * Holds the clip path encoded from clipPathData; it is created once and refilled in place.
     */
    public PathNode matrixCache;
    public List clipPathData;
    public float pivotY;
    public boolean clipPending;
    public String name;
    public float translationY;
    public float translationX;
    public final ArrayList children = new ArrayList<>();
    /**
     * Only ever cleared in this class, so once a child breaks uniformity the group stays
     * non-uniform for later inserts.
     */
    public boolean uniformTint = true;
    public long tint = ColorValues.UNSET;
    public float scaleX;
    public float scaleY;
    /**
     * handle clears this flag; whoever changes a transform field must set it again, or the old
     * matrix keeps being used.
     */
    public boolean dirty;
    public final DispatchFunction ownerCallback;

    public VectorGroup() {
        int defaultOpacity = ColorBoxes.DEFAULT_ALPHA;
        this.clipPathData = EmptyList.INSTANCE;
        this.clipPending = true;
        this.ownerCallback = new DispatchFunction(this, (byte) 19);
        this.name = "";
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.dirty = true;
    }

    @Override
    public final void handle(DrawScope drawScope) {
        boolean dirty = this.dirty;
        int i = 0;
        if (dirty) {
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = MatrixUtils.create();
                this.matrix = matrix;
            } else {
                MatrixUtils.reset(matrix);
            }
            // The transform is built as a translate to pivot plus offset, then rotate, then scale,
            // then a translate back by the pivot, so rotation and scaling happen about the pivot
            // point.
            MatrixUtils.translate(matrix, translationX + pivotX, translationY + pivotY);
            float rotation = this.rotation;
            // rotation about the z axis, applied in place to the first two rows
            if (matrix.length >= 16) {
                // Converts degrees to radians. Example: a rotation of 90 gives sin 1 and cos 0, so
                // the first row becomes the old second row and the second row becomes the negated
                // old first row.
                double radians = rotation * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m00 = matrix[0];
                float m10 = matrix[4];
                float negSin = -sin;
                float m01 = matrix[1];
                float m11 = matrix[5];
                float m02 = matrix[2];
                float m12 = matrix[6];
                float m03 = matrix[3];
                float m13 = matrix[7];
                matrix[0] = sin * m10 + cos * m00;
                matrix[1] = sin * m11 + cos * m01;
                matrix[2] = sin * m12 + cos * m02;
                matrix[3] = sin * m13 + cos * m03;
                matrix[4] = m10 * cos + m00 * negSin;
                matrix[5] = m11 * cos + m01 * negSin;
                matrix[6] = m12 * cos + m02 * negSin;
                matrix[7] = cos * m13 + negSin * m03;
            }
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            // Scales the first row by scaleX and the second by scaleY; the third row is multiplied
            // by 1 and stays as it was.
            if (matrix.length >= 16) {
                matrix[0] *= scaleX;
                matrix[1] *= scaleX;
                matrix[2] *= scaleX;
                matrix[3] *= scaleX;
                matrix[4] *= scaleY;
                matrix[5] *= scaleY;
                matrix[6] *= scaleY;
                matrix[7] *= scaleY;
                matrix[8] *= 1.0F;
                matrix[9] *= 1.0F;
                matrix[10] *= 1.0F;
                matrix[11] *= 1.0F;
            }
            MatrixUtils.translate(matrix, -pivotX, -pivotY);
            this.dirty = false;
        }
        if (clipPending) {
            // An empty clip list skips encoding but still clears the pending flag, and the draw
            // step then applies no clip even if an old path is cached.
            if (!this.clipPathData.isEmpty()) {
                PathNode clipPath = this.matrixCache;
                if (clipPath == null) {
                    clipPath = PathFactory.create();
                    this.matrixCache = clipPath;
                }
                Encoder.encodeClipPath(this.clipPathData, clipPath);
            }
            clipPending = false;
        }
        DrawContext drawContext = drawScope.getDrawContext();
        // The save point is restored in finally, so an exception thrown by a child still unwinds
        // the matrix and clip set here.
        long saved = drawContext.save();
        drawContext.getCanvas().begin();
        try {
            DrawContext target = (DrawContext) ((DiscoveryAdapter) drawContext.holder).target;
            float[] matrix = this.matrix;
            if (matrix != null) {
                target.getCanvas().setMatrix(matrix);
            }
            PathNode clipPath = this.matrixCache;
            if (!this.clipPathData.isEmpty() && clipPath != null) {
                target.getCanvas().clipPath(clipPath, 1);
            }
            ArrayList children = this.children;
            int size = children.size();
            for (; i < size; i++) {
                ((VectorNode) children.get(i)).handle(drawScope);
            }
        } finally {
            CodeHelpers.resetAndSeek(drawContext, saved);
        }
    }

    @Override
    public final ValueCallback getState() {
        return this.owner;
    }

    @Override
    public final void setState(DispatchFunction function) {
        this.owner = function;
    }

    public final void insertChild(int childIndex, VectorNode newChild) {
        ArrayList children = this.children;
        // An index inside the list replaces that child, and any larger index appends: index 5 on
        // three children lands at index 3. A negative index makes set throw.
        if (childIndex < children.size()) {
            children.set(childIndex, newChild);
        } else {
            children.add(newChild);
        }
        // The tint is merged before the child is wired to this group's shared callback and the
        // change is announced.
        updateTintFrom(newChild);
        newChild.setState(this.ownerCallback);
        invokeCallback();
    }

    public final void updateTint(long newTintColor) {
        // A new colour of 16 is ignored, and a current tint of 16 is simply replaced. Otherwise
        // only red, green and blue are compared, so colours that differ only in alpha keep the
        // group uniform.
        if (this.uniformTint && newTintColor != 16L) {
            long currentTint = this.tint;
            if (currentTint == 16L) {
                this.tint = newTintColor;
                return;
            }
            int defaultOpacity = ColorBoxes.DEFAULT_ALPHA;
            if (ColorValues.red(currentTint) != ColorValues.red(newTintColor)
                    || ColorValues.green(currentTint) != ColorValues.green(newTintColor)
                    || ColorValues.blue(currentTint) != ColorValues.blue(newTintColor)) {
                this.uniformTint = false;
                this.tint = ColorValues.UNSET;
            }
        }
    }

    public final void updateTintFrom(VectorNode child) {
        // Fill is checked before stroke, and any non-solid brush ends uniformity. A child that is
        // neither a fill node nor a group leaves the tint as it is.
        if (child instanceof ColorFillNode) {
            ColorFillNode fillNode = (ColorFillNode) child;
            BrushSpec fill = fillNode.fill;
            if (this.uniformTint && fill != null) {
                if (fill instanceof SolidColorBrush) {
                    updateTint(((SolidColorBrush) fill).color);
                } else {
                    this.uniformTint = false;
                    this.tint = ColorValues.UNSET;
                }
            }
            BrushSpec stroke = fillNode.stroke;
            if (this.uniformTint && stroke != null) {
                if (stroke instanceof SolidColorBrush) {
                    updateTint(((SolidColorBrush) stroke).color);
                    return;
                }
                this.uniformTint = false;
                this.tint = ColorValues.UNSET;
                return;
            }
        } else if (child instanceof VectorGroup) {
            // A child group passes on its tint only while both it and this group are still
            // uniform.
            VectorGroup group = (VectorGroup) child;
            if (group.uniformTint && this.uniformTint) {
                updateTint(group.tint);
                return;
            }
            this.uniformTint = false;
            this.tint = ColorValues.UNSET;
        }
    }

    @Override
    public final String toString() {
        // Each child's text follows with a leading tab and a trailing newline, so the first child
        // sits on the same line as the name.
        StringBuilder stringBuilder = new StringBuilder("VGroup: ");
        stringBuilder.append(this.name);
        ArrayList children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            VectorNode child = (VectorNode) children.get(i);
            stringBuilder.append("\t");
            stringBuilder.append(child.toString());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
