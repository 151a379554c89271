/*
 * Runs one of six callbacks on its argument, chosen by kind, using a stored pair of objects and a
 * float. Kind 0 draws content, then draws a shape with a brush inside a temporary transform. Kind
 * 1 clamps a value, passes the change through a function and records it. Kind 2 copies size,
 * offset and spacing onto a graphics layer. Kinds 3 and 4 place a layout node. The default kind
 * advances an animation by one frame and reports the distance moved.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;

public final class KeyedFunctionAction implements ResultCallback3 {

    /**
     * The first constructor fixes this at 5, which selects the animation branch.
     */
    public final byte kind;
    /**
     * Its meaning depends on the branch: x translation (0), clamp bound (1), spacing (2), width in
     * dp (3), fallback y (4), or frame-time divisor (default).
     */
    public final float threshold;
    public final Object state;
    public final Object target;

    public KeyedFunctionAction(AnimatedFloat state, float initialValue, ResultCallback3 state2) {
        this.kind = 5;
        this.state = state;
        this.threshold = initialValue;
        this.target = state2;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        UnitHolder instance = UnitHolder.INSTANCE;
        Object target = this.target;
        float threshold = this.threshold;
        Object state = this.state;
        switch (kind) {
            case 0:
                Shape shape = (Shape) state;
                Brush brush = (Brush) target;
                float scale = threshold;
                ContentDrawScopeWrapper scope = (ContentDrawScopeWrapper) p1;
                // Content is drawn first, so the rotated shape lands on top of it.
                scope.drawContent2();
                CanvasState state2 = scope.drawScope.currentNode;
                long size = state2.getSize();
                state2.getScope().begin();
                try {
                    DiscoveryAdapter canvas = (DiscoveryAdapter) state2.target;
                    canvas.translateBy(scale, 0F);
                    canvas.rotateAbout(0L, 45F);
                    DrawScope.drawImageOnCanvas(scope, shape, brush);
                } finally {
                    // Runs in finally, so the translation and rotation are undone even if drawing
                    // throws.
                    CodeHelpers.resetAndSeek(state2, size);
                }
                break;
            case 1:
                FloatValue2 holder = (FloatValue2) state;
                FloatUnaryFunction function = (ScrollStateAdapter) target;
                AnimScope scope2 = (AnimScope) p1;
                float raw;
                // A positive threshold caps the value from above and a negative one from below; 0
                // forces it to 0. Threshold 10 with value 14 gives 10.
                if (threshold > 0F) {
                    raw = ((Number) scope2.valueState.getValue()).floatValue();
                    if (raw > threshold) raw = threshold;
                } else if (threshold < 0F) {
                    raw = ((Number) scope2.valueState.getValue()).floatValue();
                    if (raw < threshold) raw = threshold;
                } else {
                    raw = 0F;
                }
                float gap = raw - holder.value;
                float out = function.transform(gap);
                // update runs when the function changed the gap or clamping changed the value.
                if (gap != out || raw != ((Number) scope2.valueState.getValue()).floatValue()) {
                    scope2.update();
                }
                // After this, holder.value equals raw, so the next gap is measured from this
                // point.
                holder.value += gap;
                break;
            case 2:
                ConnectionWrapper wrapper = (ConnectionWrapper) state;
                MutableState offset = (MutableState) target;
                GraphicsLayerScope measure = (GraphicsLayerScope) p1;
                ConnectionInfo info = (ConnectionInfo) wrapper;
                measure.setWidthSpec(info.getSize());
                measure.setHeightSpec(info.getSize());
                // The packed offset holds x in the high 32 bits and y in the low 32 bits, each as
                // float bits.
                measure.setOffsetX(Float.intBitsToFloat((int) (((Offset) offset.getValue()).packedXY >> 32)));
                measure.setOffsetY(Float.intBitsToFloat((int) (((Offset) offset.getValue()).packedXY & 0xFFFFFFFFL)));
                measure.setSpacing(threshold);
                break;
            case 3:
                MeasureSpec spec = (MeasureSpec) state;
                DensityConverter converter = (DensityOwner) target;
                float width = threshold;
                // The width is converted from dp to whole pixels before placement.
                LayoutNode.layoutInt((LayoutNode) p1, spec, converter.dpToRoundedPx(width), 0);
                break;
            case 4:
                MeasureSpec spec2 = (MeasureSpec) state;
                ScrollFadeModifier modifier = (ScrollFadeModifier) target;
                float height = threshold;
                LayoutNode node = (LayoutNode) p1;
                FloatReceiver h = modifier.offsetAnim;
                int y;
                // The animated offset, when present, overrides the stored height, which is then
                // truncated to an int.
                if (h != null) {
                    y = (int) ((Number) h.getValue()).floatValue();
                } else {
                    y = (int) height;
                }
                LayoutNode.layoutIntRtl(node, spec2, y, 0);
                break;
            default:
                AnimatedFloat anim = (AnimatedFloat) state;
                ResultCallback3 callback = (ResultCallback3) target;
                long now = ((Long) p1).longValue();
                long startTime = anim.startTime;
                // Long.MIN_VALUE marks the first frame, so the elapsed time starts at 0.
                if (startTime == Long.MIN_VALUE) {
                    anim.startTime = now;
                    startTime = now;
                }
                float remaining = anim.offset;
                FloatValue targetAnimVal = new FloatValue(remaining);
                FloatValue to = AnimatedFloat.ZeroValue;
                // With threshold 0, the time comes from the scope. Otherwise it is the time since
                // the last frame divided by threshold: 16 elapsed over 2 gives 8.
                long target2 = threshold == 0F
                        ? anim.scope.computeTime(new FloatValue(remaining), to, anim.velocity)
                        : SizeConvertKt.roundToLong((now - startTime) / threshold);
                float pos = ((FloatValue) anim.scope.sample(target2, targetAnimVal, to, anim.velocity)).value;
                anim.velocity = (FloatValue) anim.scope.advance(target2, targetAnimVal, to, anim.velocity);
                anim.startTime = now;
                // delta is the old offset minus the new position, and the callback receives it.
                float delta = anim.offset - pos;
                anim.offset = pos;
                callback.invoke(delta);
                break;
        }
        return instance;
    }

    /**
     * The constructor stores the spec as state and its second argument as target.
     */
    public KeyedFunctionAction(MeasureSpec spec, Object state, float initialValue, byte kind) {
        this.kind = kind;
        this.state = spec;
        this.target = state;
        this.threshold = initialValue;
    }

    /**
     * Note the argument order: the float comes first, and the second argument becomes state.
     */
    public KeyedFunctionAction(float initialValue, Object function, Object state, byte kind) {
        this.kind = kind;
        this.threshold = initialValue;
        this.state = function;
        this.target = state;
    }
}
