/*
 * Coroutine body that keeps a chosen point of zoomed content within view by adjusting pan offsets.
 * It reads scale, offsetX, offsetY and a packed viewport size from GestureOutputs. It acts only
 * when scaling is enabled, scale exceeds 1 and the viewport and target sizes are positive. It then
 * maps the point in offsets through the target-to-viewport scale and the current zoom and pan,
 * shifts the pan so the point sits at least 15% inside each edge, and limits the result with
 * OffsetClamp.computeOffset. The body never suspends: invoke builds a fresh copy and runs
 * invokeSuspend straight through.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ScaleToFitContinuation extends ContinuationImpl3 implements Function2 {
    /**
     * When false, invokeSuspend leaves both offsets untouched.
     */
    public final boolean scaleEnabled;
    public final GestureOutputs sizes;
    /**
     * A point in the target's own coordinates, read as ints: first is x and second is y.
     */
    public final Pair2 offsets;
    /**
     * Both target dimensions must be positive, or the current offsets are kept.
     */
    public final int targetWidth;
    public final int targetHeight;
    /**
     * True takes the larger of the width and height ratios, so the target covers the viewport.
     * False takes the smaller, so it fits inside.
     */
    public final boolean fill;

    public ScaleToFitContinuation(boolean z, GestureOutputs gestureOutputs, Pair2 pair2, int i, int i2, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.scaleEnabled = z;
        this.sizes = gestureOutputs;
        this.offsets = pair2;
        this.targetWidth = i;
        this.targetHeight = i2;
        this.fill = z2;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance bound to the given continuation; the
        // scope argument is not used.
        return new ScaleToFitContinuation(this.scaleEnabled, this.sizes, this.offsets, this.targetWidth, this.targetHeight, this.fill, continuation);
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        ScaleToFitContinuation scaleToFitContinuation = (ScaleToFitContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // The returned value is discarded because the body finishes without suspending; Unit is
        // returned instead.
        scaleToFitContinuation.invokeSuspend(unitHolder);
        return unitHolder;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        Pair2 pair2;
        float floatValue;
        int i3;
        GestureOutputs gestureOutputs = this.sizes;
        ConnectionInfo connectionInfo = gestureOutputs.scale;
        ConnectionInfo connectionInfo2 = gestureOutputs.offsetX;
        ConnectionInfo connectionInfo3 = gestureOutputs.offsetY;
        AppUtils2.throwIfError(obj);
        // The packed size holds width in the high 32 bits and height in the low 32. For example,
        // 0x00000320_00000258 is 800 by 600.
        if (this.scaleEnabled && connectionInfo.getValue() > 1.0f && (((int) (gestureOutputs.getPackedSize() >> 32)) > 0 && ((int) (gestureOutputs.getPackedSize() & 4294967295L)) > 0)) {
            Pair2 pair22 = this.offsets;
            int intValue = ((Number) pair22.first).intValue();
            int intValue2 = ((Number) pair22.second).intValue();
            int packedSize = (int) (gestureOutputs.getPackedSize() >> 32);
            int packedSize2 = (int) (4294967295L & gestureOutputs.getPackedSize());
            float value = connectionInfo.getValue();
            float value2 = connectionInfo2.getValue();
            float value3 = connectionInfo3.getValue();
            // Repeats the scale and viewport checks on local copies and adds the target-size
            // checks. If any fails, the pair falls back to the current offsets, so nothing is
            // written.
            if (!(value <= 1.0f) && !(packedSize <= 0) && !(packedSize2 <= 0) && (i = this.targetWidth) > 0 && (i2 = this.targetHeight) > 0) {
                boolean z = this.fill;
                if (value <= 1.0f) {
                    pair2 = new Pair2(new Float(value2), new Float(value3));
                } else if ((packedSize <= 0) || (packedSize2 <= 0) || i <= 0 || i2 <= 0) {
                    pair2 = new Pair2(new Float(value2), new Float(value3));
                } else {
                    float f = packedSize;
                    float f2 = packedSize2;
                    float f3 = 2;
                    float f4 = f / f3;
                    float f5 = f2 / f3;
                    // Example: a 1000×800 viewport and a 500×500 target give ratios 2 and 1.6.
                    // Fill picks 2 and fit picks 1.6.
                    float max = z ? Math.max(f / i, f2 / i2) : Math.min(f / i, f2 / i2);
                    float centerOffset = JsonBuilder.centerOffset(i, max, f, f3);
                    float centerOffset2 = JsonBuilder.centerOffset(i2, max, f2, f3);
                    // f6 and f7 place the point relative to the viewport centre before zoom. f8
                    // and f9 give its on-screen position after applying the scale and the current
                    // offsets.
                    float f6 = ((intValue * max) + centerOffset) - f4;
                    float f7 = ((intValue2 * max) + centerOffset2) - f5;
                    float f8 = (value * f6) + f4 + value2;
                    float f9 = (value * f7) + f5 + value3;
                    // The margin is 15% of each viewport dimension, for example 150 on a width of
                    // 1000. That leaves the point free to move between 150 and 850.
                    float f10 = f * 0.15f;
                    float f11 = f2 * 0.15f;
                    float f12 = f - f10;
                    float f13 = f2 - f11;
                    float f14 = f10 - f8;
                    float f15 = f11 - f9;
                    // Example: with f8 = 100 and a margin of 150, offsetX grows by 50 so the point
                    // lands on the margin. With f8 = 900 it shrinks by 50 instead.
                    if (f8 < f10) {
                        floatValue = f14 + value2;
                    } else if (f8 > f12) {
                        floatValue = value2 - (f8 - f12);
                    } else {
                        floatValue = value2;
                    }
                    // The same margin rule for y adjusts value3 in place.
                    if (f9 < f11) {
                        value3 += f15;
                    } else if (f9 > f13) {
                        value3 -= f9 - f13;
                    }
                    pair2 = new Pair2(new Float(floatValue), new Float(value3));
                }
                float floatValue2 = ((Number) pair2.first).floatValue();
                float floatValue3 = ((Number) pair2.second).floatValue();
                float max;
                if (z) {
                    i3 = i;
                    // Recomputes the same scale factor as above, so max * i is the target's width
                    // on screen before zoom; computeOffset gets that and the viewport size for its
                    // final limit.
                    max = Math.max(((float) packedSize) / i3, ((float) packedSize2) / i2);
                } else {
                    i3 = i;
                    max = Math.min(((float) packedSize) / i3, ((float) packedSize2) / i2);
                }
                pair2 = new Pair2(new Float(OffsetClamp.computeOffset(floatValue2, max * i3, packedSize, value)), new Float(OffsetClamp.computeOffset(floatValue3, i2 * max, packedSize2, value)));
            } else {
                pair2 = new Pair2(new Float(value2), new Float(value3));
            }
            float floatValue4 = ((Number) pair2.first).floatValue();
            float floatValue5 = ((Number) pair2.second).floatValue();
            // Each offset is written only when it differs, so an unchanged pan causes no state
            // write.
            if (floatValue4 != connectionInfo2.getValue()) {
                connectionInfo2.setValue(floatValue4);
            }
            if (floatValue5 != connectionInfo3.getValue()) {
                connectionInfo3.setValue(floatValue5);
            }
        }
        return UnitHolder.INSTANCE;
    }
}
