/*
 * Per-frame step of a float animation: it takes the change in the animated value since the last
 * frame, hands it on, and records progress in a shared FloatRef. Variant 0 passes each change
 * through AppUtils2.runAnimationStep and stops once the value's magnitude reaches the target's.
 * Any other variant runs the change through the decay function, reports what that consumed to the
 * callback, and stops early on a shortfall or a clamped value.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class AnimateFloatStep implements Lambda1 {
    public final byte variant;
    public final Lambda1 callback;
    public final FloatUnaryFunction decay;
    public final float target;
    public final FloatRef value;

    public AnimateFloatStep(float target, FloatRef value, FloatUnaryFunction decay, Lambda1 callback, byte variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
        this.decay = decay;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Lambda1 function1 = this.callback;
        FloatUnaryFunction floatUnaryFunction = this.decay;
        FloatRef floatRef = this.value;
        float f = this.target;
        AnimScope animScope = (AnimScope) obj;
        if (this.variant == 0) {
            float abs = Math.abs(((Number) animScope.current.getValue()).floatValue());
            // With target 100 and current 120, abs 120 >= 100, so the value is limited and this is
            // the last step.
            if (abs >= Math.abs(f)) {
                float limited = AppUtils2.coerceToTarget(((Number) animScope.current.getValue()).floatValue(), f);
                AppUtils2.runAnimationStep(animScope, floatUnaryFunction, function1, limited - floatRef.value);
                animScope.stop();
                // Storing the limited value keeps the next delta relative to what was actually
                // applied.
                floatRef.value = limited;
            } else {
                AppUtils2.runAnimationStep(animScope, floatUnaryFunction, function1, ((Number) animScope.current.getValue()).floatValue() - floatRef.value);
                floatRef.value = ((Number) animScope.current.getValue()).floatValue();
            }
        } else {
            float limited = AppUtils2.coerceToTarget(((Number) animScope.current.getValue()).floatValue(), f);
            float delta = limited - floatRef.value;
            float consumed;
            try {
                consumed = floatUnaryFunction.transform(delta);
            } catch (CancellationException e) {
                animScope.stop();
                consumed = 0.0f;
            }
            function1.invoke(Float.valueOf(consumed));
            // Example: delta 10, consumed 9.4 leaves 0.6 > 0.5, so the animation stops.
            if (Math.abs(delta - consumed) > 0.5f || limited != ((Number) animScope.current.getValue()).floatValue()) {
                animScope.stop();
            }
            // Progress advances by what was consumed, not by the full delta.
            floatRef.value += consumed;
        }
        return unit;
    }
}
