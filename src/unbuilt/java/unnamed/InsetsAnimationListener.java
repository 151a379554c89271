/*
 * Animates window inset changes on a view by comparing each new set of insets with the last one
 * seen. The constructor seeds lastInsets from the view's root insets, and onApplyWindowInsets then
 * finds which inset types grew or shrank, builds an animation with an interpolator and duration
 * chosen from those types, prepares the dispatcher, and starts a value animator before the next
 * draw. lastInsets is the state shared between calls and is replaced with the new insets on most
 * paths. When the view carries the tag checked throughout, the insets are returned without calling
 * the view's own onApplyWindowInsets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsDispatcher callback;
    /**
     * Null until root insets are available; filled on first use in onApplyWindowInsets when the
     * constructor found none.
     */
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationListener(View view, InsetsDispatcher insetsDispatcher) {
        this.callback = insetsDispatcher;
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        WindowInsetsCompat rootInsets = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
        if (rootInsets != null) {
            // The root insets are rebuilt through a builder chosen by SDK level, with a separate
            // class for 36, 35, 34, 31 to 33, 30, 29 and below 29.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 36) {
                lastInsets = new DefaultPlaceholder(rootInsets).build();
            } else if (sdkInt >= 35) {
                lastInsets = new InsetsImpl35(rootInsets).build();
            } else if (sdkInt >= 34) {
                lastInsets = new InsetsDecorator(rootInsets).build();
            } else if (sdkInt >= 31) {
                lastInsets = new InsetsImpl31(rootInsets).build();
            } else if (sdkInt >= 30) {
                lastInsets = new InsetsLayout(rootInsets).build();
            } else if (sdkInt >= 29) {
                lastInsets = new InsetsBuilderApi30(rootInsets).build();
            } else {
                lastInsets = new InsetsBuilderBase(rootInsets).build();
            }
        } else {
            lastInsets = null;
        }
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout, nothing is animated: the insets are only recorded and passed
        // on.
        if (!view.isLaidOut()) {
            lastInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
            if (view.getTag(2131362305) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }
        WindowInsetsCompat targetInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        InsetsHolder targetImpl = targetInsets.impl;
        InsetsHolder insetsHolder = targetImpl;
        WindowInsetsCompat previousInsets = this.lastInsets;
        // A listener made before the view had root insets tries again here, and if they are still
        // missing the new insets are stored and passed on without animation.
        if (previousInsets == null) {
            WeakHashMap weakHashMap = ViewCompat.viewMap;
            previousInsets = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
            this.lastInsets = previousInsets;
        }
        if (previousInsets == null) {
            lastInsets = targetInsets;
            if (view.getTag(2131362305) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
        } else {
            InsetsDispatcher dispatcher = InsetsAnimations.getCallback(view);
            // When the dispatcher has already sent exactly these insets, no new animation starts
            // and lastInsets is left as it was.
            if (dispatcher != null && Objects.equals(dispatcher.dispatchedInsets, targetInsets)) {
                if (view.getTag(2131362305) == null) {
                    return view.onApplyWindowInsets(windowInsets);
                }
            } else {
                int[] showingTypes = new int[1];
                showingTypes[0] = 0;
                int[] hidingTypes = new int[1];
                hidingTypes[0] = 0;
                WindowInsetsCompat startInsets = lastInsets;
                // Walks the ten single-bit types 1, 2, 4 up to 512. A type whose bottom goes from
                // 0 to 300 has only grown and is marked showing; one whose left grew while its top
                // shrank is both, and like an unchanged type it is left out.
                for (int type = 1; type <= 512; type <<= 1) {
                    WindowInsetsValue insets = targetImpl.getInsetsForType(type);
                    WindowInsetsValue insetsForType = startInsets.impl.getInsetsForType(type);
                    // A type grows when any side got larger, shrinks when any side got smaller
                    boolean increased = !(insets.left <= insetsForType.left && insets.top <= insetsForType.top && insets.right <= insetsForType.right && insets.bottom <= insetsForType.bottom);
                    boolean decreased = !(insets.left >= insetsForType.left && insets.top >= insetsForType.top && insets.right >= insetsForType.right && insets.bottom >= insetsForType.bottom);
                    if (increased != decreased) {
                        if (increased) {
                            showingTypes[0] = showingTypes[0] | type;
                        } else {
                            hidingTypes[0] = type | hidingTypes[0];
                        }
                    }
                }
                int showing = showingTypes[0];
                int hiding = hidingTypes[0];
                int animatedTypes = showing | hiding;
                // With no type that only grew or only shrank, the new insets are stored and passed
                // on with no animation.
                if (animatedTypes == 0) {
                    lastInsets = targetInsets;
                    if (view.getTag(2131362305) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                } else {
                    WindowInsetsCompat fromInsets = this.lastInsets;
                    Interpolator pathInterpolator;
                    // The interpolator is chosen in this order: type 8 showing, type 8 hiding, any
                    // bit of mask 519 showing, any of 519 hiding; when none match the animation
                    // has no interpolator.
                    if ((showing & 8) != 0) {
                        pathInterpolator = InsetsAnimations.SHOW_IME_INTERPOLATOR;
                    } else if ((hiding & 8) != 0) {
                        pathInterpolator = InsetsAnimations.HIDE_IME_INTERPOLATOR;
                    } else if ((showing & 519) != 0) {
                        pathInterpolator = InsetsAnimations.SHOW_BARS_INTERPOLATOR;
                    } else if ((hiding & 519) != 0) {
                        pathInterpolator = InsetsAnimations.HIDE_BARS_INTERPOLATOR;
                    } else {
                        pathInterpolator = null;
                    }
                    long duration;
                    // The duration is 160 ms when type 8 is among the animated types and 250 ms
                    // otherwise; the fraction starts at 0 and the animator runs from 0 to 1 over
                    // that duration.
                    InsetsAnimationHolder windowInsetsAnimationCompat = new InsetsAnimationHolder(animatedTypes, pathInterpolator, (duration = ((animatedTypes & 8) != 0) ? 160L : 250L));
                    windowInsetsAnimationCompat.impl.setFraction(0.0F);
                    final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(windowInsetsAnimationCompat.impl.getDurationMillis());
                    WindowInsetsValue endValue = insetsHolder.getInsetsForType(animatedTypes);
                    WindowInsetsValue startValue = fromInsets.impl.getInsetsForType(animatedTypes);
                    // The bounds take the smaller and larger value of each side between start and
                    // end, so a bottom going from 0 to 300 gives a lower bound of 0 and an upper
                    // bound of 300.
                    WindowInsetsValue lowerBound = WindowInsetsValue.of(Math.min(endValue.left, startValue.left), Math.min(endValue.top, startValue.top), Math.min(endValue.right, startValue.right), Math.min(endValue.bottom, startValue.bottom));

                    WindowInsetsValue upperBound = WindowInsetsValue.of(Math.max(endValue.left, startValue.left), Math.max(endValue.top, startValue.top), Math.max(endValue.right, startValue.right), Math.max(endValue.bottom, startValue.bottom));

                    AnimationStateSource windowInsetsAnimationBounds = new AnimationStateSource(lowerBound, upperBound, (byte) 23);
                    InsetsAnimations.dispatchOnPrepare(view, windowInsetsAnimationCompat, targetInsets, false);
                    animator.addUpdateListener(new InsetsAnimationUpdateListener(windowInsetsAnimationCompat, targetInsets, fromInsets, animatedTypes, view));
                    animator.addListener(new FadeAnimatorListener(windowInsetsAnimationCompat, view));
                    DeferredAnimation endAnimateInCallback = new DeferredAnimation(view, windowInsetsAnimationCompat, windowInsetsAnimationBounds, animator, (byte) 2);
                    if (view != null) {
                        // The animator is started by DeferredAnimation from a one-shot pre-draw
                        // listener, after onPrepare has been dispatched and both listeners have
                        // been added.
                        OneShotPreDrawListener onPreDrawListener = new OneShotPreDrawListener(view, endAnimateInCallback);
                        view.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
                        view.addOnAttachStateChangeListener(onPreDrawListener);
                    } else {
                        TinkKeyFunctions2.throwNullPointer("view == null");
                    }
                    // The target is recorded before returning, so the next call compares against
                    // it even while this animation is still running.
                    lastInsets = targetInsets;
                    if (view.getTag(2131362305) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                }
            }
        }
        // Reached when the tag is set, or when the view's own onApplyWindowInsets was not called
        // above; the insets go back unchanged.
        return windowInsets;
    }
}
