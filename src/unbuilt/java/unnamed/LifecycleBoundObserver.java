/*
 * Ties a data observer to an owner's lifecycle. The observer counts as active only while the
 * owner's state is STARTED or later, and on each lifecycle event it reports that activity to the
 * base class. When the owner reaches DESTROYED, it removes its observer from liveData instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleBoundObserver extends ObserverWrapper implements StateChangeObserver {
    public final EventDispatcher liveData;
    public final Owner owner;

    public LifecycleBoundObserver(EventDispatcher liveData, Owner owner, DataObserver observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void detachObserver() {
        this.owner.lifecycleRegistry.removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(Owner owner) {
        return this.owner == owner;
    }

    @Override
    public final boolean shouldBeActive() {
        return this.owner.lifecycleRegistry.state.compareTo(Lifecycle.State.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(Provider2 source, Lifecycle.Event event) {
        Owner owner = this.owner;
        Lifecycle.State state = owner.lifecycleRegistry.state;
        if (state == Lifecycle.State.DESTROYED) {
            this.liveData.removeObserver(observer);
            return;
        }
        Lifecycle.State prevState = null;
        // Repeats until the state stops changing, because activeStateChanged can run code that
        // moves the lifecycle again. Each pass uses the newest state.
        while (prevState != state) {
            activeStateChanged(shouldBeActive());
            prevState = state;
            state = owner.lifecycleRegistry.state;
        }
    }
}
