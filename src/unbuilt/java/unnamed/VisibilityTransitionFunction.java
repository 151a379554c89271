/*
 * Function over visibility phases bound to an AnimatedRenderer. Variant 0 picks an animation spec
 * for a phase transition, and the other variants map a phase to a ColorValues.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.TransitionData;

public final class VisibilityTransitionFunction extends Lambda implements Function1 {
    public final byte variant;
    public final AnimatedRenderer holder;

    public VisibilityTransitionFunction(AnimatedRenderer animatedRenderer, byte variant) {
        super(1);
        this.variant = variant;
        this.holder = animatedRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimatedRenderer animatedRenderer = this.holder;
        switch (this.variant) {
            case 0:
                {
                    PairMatcher pairMatcher = (PairMatcher) obj;
                    VisibilityPhase preEnter = VisibilityPhase.PreEnter;
                    VisibilityPhase visible = VisibilityPhase.Visible;
                    AnimSpec spec;
                    // Checks PreEnter to Visible first, then Visible to PostExit; every branch,
                    // including no match, returns AnimationSpecs.defaultSpec.
                    if (pairMatcher.matchesPair(preEnter, visible)) {
                        TransitionData enterData = animatedRenderer.motionSpec.data;
                        spec = AnimationSpecs.defaultSpec;
                    } else if (pairMatcher.matchesPair(visible, VisibilityPhase.PostExit)) {
                        TransitionData exitData = animatedRenderer.animationState.data;
                        spec = AnimationSpecs.defaultSpec;
                    } else {
                        spec = AnimationSpecs.defaultSpec;
                    }
                    return spec;
                }
            default:
                {
                    // The cast throws ClassCastException if obj is not a VisibilityPhase, just as
                    // case 0 requires a PairMatcher.
                    int ordinal = ((VisibilityPhase) obj).ordinal();
                    long value;
                    // Ordinals 0 and 1 give ColorValues.unspecified and ordinal 2 gives
                    // targetState.value. Any other ordinal calls Errors.unexpectedBranch and
                    // returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Errors.unexpectedBranch();
                                return null;
                            }
                            TransitionData exitData = animatedRenderer.animationState.data;
                            // Example: ordinal 2 with a targetState.value of 7 returns a new
                            // ColorValues wrapping 7.
                            value = animatedRenderer.targetState.value;
                        } else {
                            TransitionData enterData = animatedRenderer.motionSpec.data;
                            TransitionData exitData = animatedRenderer.animationState.data;
                            value = ColorValues.unspecified;
                        }
                    } else {
                        TransitionData enterData = animatedRenderer.motionSpec.data;
                        value = ColorValues.unspecified;
                    }
                    // A new ColorValues is created on every call, even for the unspecified value.
                    return new ColorValues(value);
                }
        }
    }
}
