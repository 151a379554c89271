/*
 * Adapts a CancellableContinuation that waits on a Mutex to the ChannelSink and ItemCallback
 * interfaces. Most calls forward straight to the continuation, while the two resume paths also
 * clear the mutex's owner field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.Mutex;

public final class ContinuationDelegate implements ChannelSink, ItemCallback {
    public final Mutex owner;
    public final CancellableContinuation delegate;

    public ContinuationDelegate(Mutex mutex, CancellableContinuation cancellableContinuation) {
        this.owner = mutex;
        this.delegate = cancellableContinuation;
    }

    @Override
    public final void accept(Segment segment, int i) {
        this.delegate.accept(segment, i);
    }

    @Override
    public final StringValue2 trySend(Object obj, TriFunction triFunction) {
        // obj must be a UnitHolder; any other value fails the cast before tryResume is reached.
        UnitHolder unitHolder = (UnitHolder) obj;
        Mutex mutex = this.owner;
        // The owner is cleared only when tryResume returns a non-null token. A null result leaves
        // ownership as it was and is returned to the caller unchanged.
        StringValue2 stringValue2 = this.delegate.tryResume(unitHolder, new DispatchLambda3(mutex, this));
        if (stringValue2 != null) {
            Mutex.OWNER_UPDATER.set(mutex, null);
        }
        return stringValue2;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void deliver(Object obj, TriFunction triFunction) {
        // The owner is cleared before the resume is dispatched. The resume then carries the unit
        // value in the continuation's own mode, with a callback built from the mutex and this
        // delegate.
        Mutex.OWNER_UPDATER.set(this.owner, null);
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(this.owner, this, (byte) 14);
        this.delegate.dispatchResume(UnitHolder.INSTANCE, this.delegate.mode, new DispatchLambda3(multiCaseFunction, (byte) 1));
    }

    @Override
    public final boolean close(Throwable th) {
        return this.delegate.close(th);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final void offerValue(Object obj) {
        this.delegate.offerValue(obj);
    }
}
