package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;

/**
 * A Dp value animated towards its target (Compose's animateDpAsState) with the spec given, under
 * the name ComposeLambda6 calls; the state it returns reads the animated Dp.
 */
public final class AnimatedValues {
    private AnimatedValues() {
    }

    public static Animatable3 animate(float target, FiniteAnimationSpec spec, Composer composer) {
        return new Animatable3(ComposeCallBridgesKt.animateDpWithSpec(target, spec, composer, 0));
    }
}
