package unnamed;

import androidx.lifecycle.Lifecycle;

/** androidx's Lifecycle.Event under the name the code uses, in the same order. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /** The androidx event of the same name. */
    public final Lifecycle.Event toLifecycle() {
        return Lifecycle.Event.valueOf(name());
    }
}
