/*
 * Wraps a finite animation spec so it repeats without end in a given RepeatMode. At construction
 * it refuses any tween, keyframe or spring spec whose duration is 0.
 */
package unnamed;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

public final class InfiniteRepeatAnimationSpec implements AnimationBuilder {
    public final ShapeFactory2 animation;
    public final RepeatMode repeatMode;

    /**
     * A TweenSpec fails only when both durationMillis and delayMillis are 0, so a 0-duration tween
     * with a delay is accepted. KeyframeSpec and SpringSpec fail on a 0 duration alone, and any
     * other spec type is not checked.
     */
    public InfiniteRepeatAnimationSpec(ShapeFactory2 finiteAnimation, RepeatMode repeatMode) {
        this.animation = finiteAnimation;
        this.repeatMode = repeatMode;
        if (finiteAnimation instanceof TweenSpec) {
            TweenSpec tween = (TweenSpec) finiteAnimation;
            if (tween.durationMillis == 0 && tween.delayMillis == 0) {
                InvalidationTrackerImpl.throwIllegalArgumentMessage("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
            return;
        }
        if (finiteAnimation instanceof KeyframeSpec) {
            KeyframeSpec keyframe = (KeyframeSpec) finiteAnimation;
            if (keyframe.durationMillis == 0) {
                InvalidationTrackerImpl.throwIllegalArgumentMessage("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
            return;
        }
        if (finiteAnimation instanceof SpringSpec) {
            SpringSpec spring = (SpringSpec) finiteAnimation;
            if (spring.spec.durationMillis == 0) {
                InvalidationTrackerImpl.throwIllegalArgumentMessage("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
        }
    }

    @Override
    public final AnimationMutex createAnimator(FunctionPair converter) {
        // Builds the wrapped spec's animator with the converter, then wraps it in a
        // RepeatingAnimation with the stored repeat mode, so each call yields a new animator.
        return new RepeatingAnimation(this.animation.create(converter), this.repeatMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InfiniteRepeatAnimationSpec) {
            InfiniteRepeatAnimationSpec spec = (InfiniteRepeatAnimationSpec) other;
            if (spec.animation.equals(this.animation) && spec.repeatMode == this.repeatMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the hash is (repeatMode.hashCode() + 31 *
        // animation.hashCode()) * 31. For example, animation hash 2 and mode hash 5 give (5 + 62)
        // * 31 = 2077. Specs that are equal share both inputs and so hash alike.
        return Long.hashCode(0L) + ((this.repeatMode.hashCode() + (this.animation.hashCode() * 31)) * 31);
    }
}
