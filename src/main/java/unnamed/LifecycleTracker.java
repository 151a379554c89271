package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle that follows counts of started and resumed screens; TaskRunnable kind 7 is its
 * delayed step that sends ON_PAUSE when nothing is resumed and ON_STOP when nothing is started.
 */
public final class LifecycleTracker implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
