package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** androidx's LifecycleRegistry, taking the code's LifecycleEvent. */
public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {

    public LifecycleRegistry(LifecycleOwner owner) {
        super(owner);
    }

    public final void handle(LifecycleEvent event) {
        handleLifecycleEvent(event.toLifecycle());
    }
}
