/*
 * Atomic access to the fields of Waiter and Owner nodes, through five field updaters given at
 * construction. The three compare-and-set helpers share one loop. They return true on success,
 * retry while the field still holds the expected value, and return false as soon as it holds
 * anything else. The two lazy setters make ordered stores that other threads may see later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends ArrayUtils {

    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<Owner, Waiter> prevUpdater;
    public final AtomicReferenceFieldUpdater<Owner, ListenerNode> stateUpdater;
    public final AtomicReferenceFieldUpdater<Owner, Object> resultUpdater;

    public AtomicUpdaters(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
            AtomicReferenceFieldUpdater<Owner, Waiter> prevUpdater,
            AtomicReferenceFieldUpdater<Owner, ListenerNode> stateUpdater,
            AtomicReferenceFieldUpdater<Owner, Object> resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override
    public void lazySetNext(Waiter node, Waiter newNext) {
        // lazySet is an ordered store with no full volatile fence.
        nextUpdater.lazySet(node, newNext);
    }

    @Override
    public boolean casPrev(Owner owner, Waiter from, Waiter to) {
        while (true) {
            if (prevUpdater.compareAndSet(owner, from, to)) return true;
            if (prevUpdater.get(owner) != from) return false;
        }
    }

    @Override
    public void lazySetThread(Waiter node, Thread newThread) {
        threadUpdater.lazySet(node, newThread);
    }

    @Override
    public boolean casState(Owner owner, ListenerNode from, ListenerNode to) {
        while (true) {
            if (stateUpdater.compareAndSet(owner, from, to)) return true;
            if (stateUpdater.get(owner) != from) return false;
        }
    }

    @Override
    public boolean casResult(Owner owner, Object from, Object to) {
        while (true) {
            if (resultUpdater.compareAndSet(owner, from, to)) return true;
            if (resultUpdater.get(owner) != from) return false;
        }
    }
}
