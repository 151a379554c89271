/*
 * Supplies the atomic field operations that Globals declares, each backed by an
 * AtomicReferenceFieldUpdater the caller provides: two of them write LockNode fields and three
 * compare-and-set fields of a ListenableFuture. Each updater must target a field whose type
 * matches the values passed, or the updater throws ClassCastException at runtime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends Globals {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicReferenceHelper(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waiterNextUpdater,
            AtomicReferenceFieldUpdater waitersUpdater,
            AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public void putNext(LockNode node, LockNode next) {
        // lazySet performs an ordered store without a full fence, so other threads may see the new
        // link later than they would after a volatile write.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public void putThread(LockNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public boolean casWaiters(
            ListenableFuture future,
            ListenerNode expected,
            ListenerNode updated) {
        // compareAndSet compares by reference; the loop retries while the field still reads
        // expected, so false means a different value was stored first.
        do {
            if (this.waitersUpdater.compareAndSet(future, expected, updated)) return true;
        } while (this.waitersUpdater.get(future) == expected);
        return false;
    }

    @Override
    public boolean casValue(
            ListenableFuture future,
            Object expected,
            Object updated) {
        // Same retry loop on the future's value field; expected must be the exact object read
        // earlier, not merely an equal one.
        do {
            if (this.valueUpdater.compareAndSet(future, expected, updated)) return true;
        } while (this.valueUpdater.get(future) == expected);
        return false;
    }

    @Override
    public boolean casWaiterNext(
            ListenableFuture future,
            LockNode expected,
            LockNode updated) {
        do {
            if (this.waiterNextUpdater.compareAndSet(future, expected, updated)) return true;
        } while (this.waiterNextUpdater.get(future) == expected);
        return false;
    }
}
