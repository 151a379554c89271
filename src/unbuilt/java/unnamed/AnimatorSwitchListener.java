/*
 * One animator listener that serves four kinds of target, with the kind byte choosing how start,
 * end and cancel events are handled. Kind 0 resets two fields of an ActionBarOverlayLayout on end
 * or cancel. Kind 1 copies tint from each source holder onto a TintedDrawable, and kind 2 resets a
 * FocusRingDrawable on cancel. Kind 3 forwards all three events to AnimationCallbacks. Any event
 * that a kind does not handle falls through to the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class AnimatorSwitchListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;

    public AnimatorSwitchListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Kind is fixed at 3, so this target is always handled as AnimationCallbacks.
     */
    public AnimatorSwitchListener(AnimationCallbacks animationCallbacks, View view) {
        this.kind = (byte) 3;
        this.target = animationCallbacks;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // End resets the same two fields, so a cancelled animation leaves the layout in
                // the same state as a finished one.
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.j = false;
                return;
            case 2:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
                // Invalidating after setting the field makes the drawable redraw with the new
                // value.
                focusRingDrawable.k = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 3:
                ((AnimationCallbacks) obj).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        int i = 0;
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.j = false;
                return;
            case 1:
                TintedDrawable drawable = (TintedDrawable) obj;
                // The loop runs over a copy of sourceHolders. Each non-null tint list replaces the
                // previous one, so the last one wins. Example: holders with lists A, null and B
                // leave B set.
                ArrayList arrayList = new ArrayList(drawable.sourceHolders);
                int size = arrayList.size();
                while (i < size) {
                    ColorStateList colorStateList = ((SourceHolder) arrayList.get(i)).source.tintList;
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                    i++;
                }
                return;
            case 3:
                ((AnimationCallbacks) obj).onEnd();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                TintedDrawable drawable = (TintedDrawable) obj;
                // At start, each source is reduced to one color resolved for its drawableState,
                // falling back to the list's default color; at end the full tint list is set
                // again.
                ArrayList arrayList = new ArrayList(drawable.sourceHolders);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintState tintState = ((SourceHolder) arrayList.get(i)).source;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        drawable.setTint(colorStateList.getColorForState(tintState.drawableState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 3:
                ((AnimationCallbacks) obj).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
