/*
 * Coroutine scope tied to a lifecycle. Its context is cancelled at construction if the lifecycle
 * is already DESTROYED. Later, when a state change finds the state compared at or below DESTROYED,
 * it also unregisters itself and cancels.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.Lifecycle;

public final class LifecycleCancelObserver implements LifecycleEventObserver, CoroutineScope {
    public final LifecycleRegistry lifecycle;
    public final CoroutineContext context;

    public LifecycleCancelObserver(LifecycleRegistry lifecycleRegistry, CoroutineContext coroutineContext2) {
        this.lifecycle = lifecycleRegistry;
        this.context = coroutineContext2;
        if (lifecycleRegistry.state == LifecycleState.DESTROYED) {
            ContextsKt.cancel(coroutineContext2, null);
        }
    }

    @Override // unnamed.CoroutineScope2
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(Provider2 provider2, Lifecycle.Event lifecycleEvent) {
        LifecycleRegistry lifecycleRegistry = this.lifecycle;
        if (lifecycleRegistry.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            // Unregistering before cancelling keeps further events from reaching an observer whose
            // scope is already finished.
            lifecycleRegistry.removeObserver(this);
            ContextsKt.cancel(this.context, null);
        }
    }
}
