/*
 * Keeps one layer's transform, size, position and dirty state in step with the GraphicsLayer held
 * in layerState, and tells the owning AndroidComposeView when the layer needs redrawing. getMatrix
 * rebuilds a 4×4 transform from the layer's properties only while matrixDirty is set, and
 * getInverseMatrix inverts it lazily and records a failed inversion as NaN. setSize and invalidate
 * mark the layer dirty and notify the owner once. updateDisplayList later pushes pivot, size,
 * density and layout direction into layerState, records the drawing and clears the dirty flag.
 * updateLayerPosition applies position changes at once, without waiting for updateDisplayList.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function0;

public final class RenderLayer implements DrawLayer {
    /**
     * While true, invalidate does nothing.
     */
    public boolean isDestroyed;
    /**
     * Allocated on the first call to getInverseMatrix.
     */
    public float[] inverseMatrix;
    /**
     * Set by invalidate and cleared at the end of updateDisplayList; while it is set, further
     * invalidate calls do nothing.
     */
    public boolean isDirty;
    public int mutationCount;
    public LayerOutline outline;
    /**
     * While set, the next getMatrix call rebuilds matrix and then clears the flag.
     */
    public boolean matrixDirty;
    /**
     * While set, getInverseMatrix recomputes the inverse; getMatrix never sets this flag.
     */
    public boolean inverseDirty;
    public boolean layerFlag;
    public final float[] matrix;
    public final AndroidComposeView ownerView;
    public LayerState layerState;
    public Function0 drawBlock;
    public Function2 clipShape;
    /**
     * Packed size, with the x extent in the high 32 bits and the y extent in the low 32 bits, as
     * updateDisplayList reads it.
     */
    public long size = 0x7fffffff7fffffffL;
    public final LayerDrawScope drawScope = new LayerDrawScope();
    public Density density = AppIcons.defaultScale();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final LayerContext densityProvider;
    /**
     * Fractional pivot; any value other than CENTER is turned into a pixel pivot in
     * updateDisplayList.
     */
    public long pivotOffset = TransformOrigins.CENTER;
    /**
     * Installed as layerState.drawBlock before each recording.
     */
    public final InvalidateCallback invalidateAction = new InvalidateCallback(this, (byte) 18);
    /**
     * True when the last rebuilt matrix was the identity, which lets getInverseMatrix return
     * matrix itself.
     */
    public boolean isInverseValid = true;

    public RenderLayer(LayerState layerState, LayerContext densityProvider, AndroidComposeView ownerView, Function2 clipShape, Function0 drawBlock) {
        this.layerState = layerState;
        this.densityProvider = densityProvider;
        this.ownerView = ownerView;
        this.clipShape = clipShape;
        this.drawBlock = drawBlock;
        this.matrix = Matrices.create();
    }

    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            inverse = Matrices.create();
            this.inverseMatrix = inverse;
        }
        // When the inverse is not dirty, the cached inverse is returned, or null if the last
        // inversion failed.
        if (!this.inverseDirty) {
            // NaN in the first cell marks a matrix that could not be inverted
            if (Float.isNaN(inverse[0])) {
                return null;
            }
        } else {
            this.inverseDirty = false;
            float[] matrix = getMatrix();
            // An identity matrix is its own inverse, so matrix itself is returned and inverse is
            // left untouched.
            if (this.isInverseValid) {
                return matrix;
            }
            // On failure, NaN is stored, so later calls return null until inverseDirty is set
            // again.
            if (!Coroutines.invertTo(matrix, inverse)) {
                inverse[0] = Float.NaN;
                return null;
            }
        }
        return inverse;
    }

    public final float[] getMatrix() {
        boolean matrixDirty = this.matrixDirty;
        float[] matrix = this.matrix;
        if (matrixDirty) {
            LayerState layerState = this.layerState;
            long pivot = layerState.pivot;
            GraphicsLayer graphicsLayer = layerState.impl;
            // an unspecified pivot falls back to the centre of the layer
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = SizeUtils.center(AppIcons.flipFloatBits(this.size));
            }
            // pivot packs x as float bits in the high 32 bits and y in the low 32 bits.
            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            float scaleX = graphicsLayer.getScaleX();
            float rotationX = graphicsLayer.getRotationX();
            float rotationZ = graphicsLayer.getRotationZ();
            float shadowElevation = graphicsLayer.getShadowElevation();
            float translationX2 = graphicsLayer.getTranslationX2();
            float scaleY = graphicsLayer.getScaleY();
            float rotationY = graphicsLayer.getRotationY();
            // rotationZ, shadowElevation and translationX2 are read as angles in degrees and
            // converted to radians with π/180 ≈ 0.0174533.
            double radiansA = rotationZ * 0.017453292519943295;
            float sinA = (float) Math.sin(radiansA);
            float cosA = (float) Math.cos(radiansA);
            float negSinA = -sinA;
            // scaleX and rotationX form an offset vector that is rotated by angle A and then by
            // angle B, giving offsetX, offsetY and depth.
            float offsetY = rotationX * cosA - 0.0F * sinA;
            float offsetZ = 0.0F * cosA + rotationX * sinA;
            double radiansB = shadowElevation * 0.017453292519943295;
            float sinB = (float) Math.sin(radiansB);
            float cosB = (float) Math.cos(radiansB);
            float negSinB = -sinB;
            float sinASinB = sinA * sinB;
            float sinACosB = sinA * cosB;
            float cosASinB = cosA * sinB;
            float cosACosB = cosA * cosB;
            float offsetX = offsetZ * sinB + scaleX * cosB;
            float depth = offsetZ * cosB + -scaleX * sinB;
            double radiansC = translationX2 * 0.017453292519943295;
            float sinC = (float) Math.sin(radiansC);
            float cosC = (float) Math.cos(radiansC);
            float negSinC = -sinC;
            // The 3×3 part combines the three rotations: m00–m02 are multiplied by scaleY, m10–m12
            // by rotationY, and m20–m22 by 1.
            float m00 = (sinASinB * sinC + cosB * cosC) * scaleY;
            float m01 = sinC * cosA * scaleY;
            float m02 = (sinC * sinACosB + cosC * negSinB) * scaleY;
            float m10 = (cosC * sinASinB + negSinC * cosB) * rotationY;
            float m11 = cosA * cosC * rotationY;
            float m12 = (cosC * sinACosB + negSinC * negSinB) * rotationY;
            float m20 = cosASinB * 1.0F;
            float m21 = negSinA * 1.0F;
            float m22 = cosACosB * 1.0F;
            // The matrix is stored column-major with translation in cells 12–14; an array shorter
            // than 16 is left unchanged.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPivotX = -pivotX;
                // The translation makes the matrix act around the pivot: it transforms −pivot,
                // adds the offsets and adds the pivot back in x and y, while z gets no pivot term.
                // With all angles 0, scaleY and rotationY 1 and offsets 0, cell 12 is −pivotX +
                // pivotX = 0.
                matrix[12] = m00 * negPivotX - pivotY * m10 + offsetX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + offsetY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + depth;
                matrix[15] = 1.0F;
            }
            this.matrixDirty = false;
            // This identity check drives the shortcut in getInverseMatrix.
            this.isInverseValid = MatrixUtils.isIdentity(matrix);
        }
        return matrix;
    }

    /**
     * Asks the owner for a redraw and reports the layer dirty once; calls made before the next
     * updateDisplayList, or after destruction, do nothing.
     */
    public final void invalidate() {
        if (!this.isDirty && !this.isDestroyed) {
            AndroidComposeView androidComposeView = this.ownerView;
            androidComposeView.invalidate();
            if (true != this.isDirty) {
                this.isDirty = true;
                androidComposeView.notifyLayerIsDirty$ui(this, true);
            }
        }
    }

    /**
     * Takes a packed position with x in the high 32 bits and y in the low 32 bits. It applies the
     * position to the GraphicsLayer only when it differs from the stored one, but notifies the
     * parent on every call.
     */
    public final void updateLayerPosition(long position) {
        AndroidComposeView androidComposeView = this.ownerView;
        if (androidComposeView.isArrEnabled$ui()) {
            // A frame-rate vote is cast only when the owner reports ARR enabled.
            androidComposeView.voteFrameRate(-4.0f);
        }
        LayerState layerState = this.layerState;
        if (!IntOffsets.areEqual(layerState.topLeft, position)) {
            layerState.topLeft = position;
            long layerSize = layerState.size;
            layerState.impl.setPosition((int) (position >> 32), (int) (position & 0xffffffffL), layerSize);
        }
        ViewParent parent = androidComposeView.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(androidComposeView, androidComposeView);
        }
    }

    /**
     * An equal size returns early, with no vote and no invalidation. A new size is stored and
     * reaches layerState on the next updateDisplayList.
     */
    public final void setSize(long newSize) {
        if (IntSizes.areEqual(newSize, this.size)) {
            return;
        }
        AndroidComposeView androidComposeView = this.ownerView;
        if (androidComposeView.isArrEnabled$ui()) {
            androidComposeView.voteFrameRate(-4.0f);
        }
        this.size = newSize;
        invalidate();
    }

    public final void updateDisplayList() {
        AndroidComposeView androidComposeView = this.ownerView;
        androidComposeView.isArrEnabled$ui();
        // Nothing is pushed or recorded unless invalidate has marked the layer dirty.
        if (this.isDirty) {
            // A non-centre fractional pivot is turned into pixels only when the size has changed:
            // pivotOffset (0.25, 0.5) on a 200×100 layer gives pivot (50, 50).
            if (!TransformOrigins.areEqual(this.pivotOffset, TransformOrigins.CENTER) && !IntSizes.areEqual(this.layerState.size, this.size)) {
                LayerState state = this.layerState;
                float pivotX = Float.intBitsToFloat((int) (this.pivotOffset >> 32)) * (int) (this.size >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.pivotOffset & 0xffffffffL)) * (int) (this.size & 0xffffffffL);
                long packedX = Float.floatToRawIntBits(pivotX);
                long pivot = Float.floatToRawIntBits(pivotY) & 0xffffffffL | packedX << 32;
                if (!Offsets.areEqual(state.pivot, pivot)) {
                    state.pivot = pivot;
                    state.impl.setPivotOffset(pivot);
                }
            }
            LayerState layerState = this.layerState;
            Density density = this.density;
            LayoutDirection layoutDirection = this.layoutDirection;
            long size = this.size;
            long currentSize = layerState.size;
            GraphicsLayer graphicsLayer = layerState.impl;
            // A size change sends the stored position again together with the new size.
            if (!IntSizes.areEqual(currentSize, size)) {
                layerState.size = size;
                long topLeft = layerState.topLeft;
                graphicsLayer.setPosition((int) (topLeft >> 32), (int) (0xffffffffL & topLeft), size);
                // When outlineSize holds the sentinel value, the outline is marked dirty and
                // rebuilt for the new size.
                if (layerState.outlineSize == 9205357640488583168L) {
                    layerState.outlineDirty = true;
                    layerState.updateOutline();
                }
            }
            layerState.density = density;
            layerState.layoutDirection = layoutDirection;
            // The draw block is replaced with invalidateAction before each record call.
            layerState.drawBlock = this.invalidateAction;
            graphicsLayer.record(density, layoutDirection, layerState, layerState.recordBlock);
            // Dirty is cleared only after recording, and the owner is then told the layer is
            // clean.
            if (this.isDirty) {
                this.isDirty = false;
                androidComposeView.notifyLayerIsDirty$ui(this, false);
            }
        }
    }
}
