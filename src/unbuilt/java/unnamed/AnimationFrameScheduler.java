/*
 * Per-thread scheduler that gathers SpringAnimation callbacks for frame-driven updates. The first
 * callback added to an empty list posts a Choreographer frame callback that wraps frameRunnable.
 * On API 33 and later, that same step also reads the animator duration scale and registers a
 * listener for changes to it. The listener is created and registered at most once per scheduler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameScheduler {
    /**
     * Holds one scheduler per thread, so each thread gets its own callback list and Choreographer
     * holder.
     */
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public final ArrayMapLong frameState;
    public final ArrayList callbacks;
    public final DiscoveryAdapter frameCallback;
    public final TaskDispatcher frameRunnable;
    public boolean hasPostedFrame;
    public float durationScale;
    public final AnimationStateSource choreographerHolder;
    public DurationScaleHolder durationScaleHelper;

    public AnimationFrameScheduler(AnimationStateSource choreographerHolder) {
        this.choreographerHolder = choreographerHolder;
        this.frameState = new ArrayMapLong(0);
        this.callbacks = new ArrayList();
        this.frameCallback = new DiscoveryAdapter(this);
        this.frameRunnable = new TaskDispatcher(this, (byte)6);
        this.hasPostedFrame = false;
        this.durationScale = 1.0F;
    }

    public static AnimationFrameScheduler getInstance() {
        ThreadLocal tl = threadInstance;
        // Created lazily on a thread's first call and then reused for every later call on that
        // thread.
        if (tl.get() == null) {
            tl.set(new AnimationFrameScheduler(new AnimationStateSource((byte)3)));
        }

        return (AnimationFrameScheduler)tl.get();
    }

    /**
     * Add the callback to Choreographer if it is the first time.
     */
    public final void addCallback(SpringAnimation callback) {
        ArrayList<SpringAnimation> callbacks = this.callbacks;
        // A frame is requested only when the list is empty, so callbacks added while others are
        // pending do not post again.
        if (callbacks.size() == 0) {
            FrameCallback2 frameCallback = new FrameCallback2(this.frameRunnable, (byte)0);
            AnimationStateSource choreographerHolder = this.choreographerHolder;
            ((Choreographer) choreographerHolder.choreographer).postFrameCallback(frameCallback);
            // ValueAnimator.getDurationScale and registerDurationScaleChangeListener exist only
            // from API 33, hence the version check.
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                DurationScaleHolder durationScaleHelper2 = this.durationScaleHelper;
                DurationScaleHolder durationScaleHelper = durationScaleHelper2;
                if (durationScaleHelper2 == null) {
                    DurationScaleHolder durationScaleHelper3 = new DurationScaleHolder(this);
                    durationScaleHelper = durationScaleHelper3;
                    this.durationScaleHelper = durationScaleHelper3;
                }

                // Registering only while listener is null keeps a second empty-list transition
                // from adding a duplicate listener.
                if (durationScaleHelper.listener == null) {
                    DurationScaleListener durationScaleListener = new DurationScaleListener(durationScaleHelper);
                    durationScaleHelper.listener = durationScaleListener;
                    ValueAnimator.registerDurationScaleChangeListener(durationScaleListener);
                }
            }
        }

        // A callback already in the list is not added twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

    }
}
