/*
 * Animator listener that, when an animation ends, sets the holder's fraction to 1 and then calls
 * InsetsAnimationDispatcher.dispatchAnimationEnd for the holder and view. The fraction is set
 * first, so the end dispatch sees the final value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final InsetsAnimationHolder holder;

    public FadeAnimatorListener(InsetsAnimationHolder insetsAnimationHolder, View view) {
        this.holder = insetsAnimationHolder;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.holder.impl.setFraction(1.0f);
        InsetsAnimationDispatcher.dispatchAnimationEnd(this.holder, this.view);
    }
}
