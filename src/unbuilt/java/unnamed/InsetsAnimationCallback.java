/*
 * Forwards platform window insets animation events to an InsetsDispatcher, keeping one
 * InsetsAnimationHolder per WindowInsetsAnimation in animationStates. stateFor creates a holder
 * the first time an animation is seen, and every callback looks it up through stateFor. onEnd
 * drops the holder after dispatching. onProgress refreshes each holder's fraction and hands the
 * dispatcher a read-only view of the running holders. onStart converts the dispatcher's bounds
 * back into platform bounds.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final HashMap animationStates = new HashMap<>();
    public final InsetsDispatcher dispatcher;
    public List unmodifiableInsets;

    public ArrayList runningAnimations;

    public InsetsAnimationCallback(final InsetsDispatcher insetsDispatcher) {
        super(insetsDispatcher.dispatchMode);
        this.dispatcher = insetsDispatcher;
    }


    public final InsetsAnimationHolder stateFor(WindowInsetsAnimation animation) {
        HashMap data = this.animationStates;

        InsetsAnimationHolder holder = (InsetsAnimationHolder)data.get(animation);
        if (holder == null) {
            holder = new InsetsAnimationHolder(0, null, 0L);
            holder.impl = new InsetsAnimationCompat(animation);
            data.put(animation, holder);
        }

        return holder;
    }


    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.dispatcher.onEnd(this.stateFor(windowInsetsAnimation));
        // Removed after dispatch so the map does not keep ended animations. stateFor runs first,
        // so an animation never seen before gets a holder just for this call.
        this.animationStates.remove(windowInsetsAnimation);
    }


    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.dispatcher.onPrepare(this.stateFor(windowInsetsAnimation));
    }


    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.runningAnimations;
        if (arrayList == null) {
            // The list is allocated once, and unmodifiableInsets is a view over it. Later clears
            // and adds therefore show through the same view the dispatcher already received.
            this.runningAnimations = new ArrayList(list.size());
            this.unmodifiableInsets = Collections.unmodifiableList(this.runningAnimations);
        } else {
            arrayList.clear();
        }

        // Walks the platform list backwards, so [a, b, c] becomes [c, b, a] in runningAnimations.
        for (int i = list.size() - 1; i >= 0; --i) {
            WindowInsetsAnimation insetAnimation = (WindowInsetsAnimation)list.get(i);
            InsetsAnimationHolder state = this.stateFor(insetAnimation);
            float fraction = insetAnimation.getFraction();
            state.impl.setFraction(fraction);
            this.runningAnimations.add(state);
        }

        return this.dispatcher.dispatch(
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null),
            this.unmodifiableInsets
        ).toWindowInsets();
    }


    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        WindowInsetsAnimation animation = windowInsetsAnimation;
        AnimationStateSource source = this.dispatcher.startAnimation(
            this.stateFor(animation),
            new AnimationStateSource(bounds)
        );
        // getClass throws NullPointerException if startAnimation returned null.
        source.getClass();
        BoundsCompat.ensureLoaded();
        WindowInsetsAnimation.Bounds bounds3 = BoundsCompat.create(
            ((WindowInsetsValue)source.lower).toInsets(),
            ((WindowInsetsValue)source.upper).toInsets()
        );
        return bounds3;
    }
}
