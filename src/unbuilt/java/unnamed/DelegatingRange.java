/*
 * Wraps a mutable snapshot, or the global snapshot when none is given, and layers its own read and
 * write observers over the wrapped one's. Construction combines the given observers with the
 * delegate's, and slice and lookup combine again with any new ones before asking the delegate.
 * Most queries and updates are forwarded through getDelegate, while attach, ensureMutable, reset,
 * setKind and setSize are refused. Closing marks this wrapper closed and closes the delegate only
 * when closeDelegate was set.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.MutableSnapshot;

public final class DelegatingRange extends MutableSnapshot {
    public final MutableSnapshot delegate;
    /**
     * Chooses in slice and lookup whether to return the delegate's result directly (true) or wrap
     * it in a new layer (false). The same flag is passed to combineObserversWithDefault when the
     * read observer is built.
     */
    public final boolean inverted;
    /**
     * When true, close also closes the delegate. slice sets it on the wrappers it creates, so
     * closing such a wrapper closes the delegate slice made for it.
     */
    public final boolean closeDelegate;
    public ResultCallback3 start;
    public ResultCallback3 end;
    /**
     * Id of the thread that built this range, taken from CommonUtils2.currentThreadId.
     */
    public final long createdAt;

    public DelegatingRange(MutableSnapshot mutableSnapshot, ResultCallback3 function1, ResultCallback3 function12, boolean z, boolean z2) {
        ResultCallback3 function13;
        ResultCallback3 function14;
        // A missing delegate, or one without observers, is replaced by the global snapshot's read
        // or write observer before combining. For example, with a null delegate the read observer
        // is the combination of function1 and the global read observer, and the write observer
        // combines function12 with the global write observer.
        super(0L, SnapshotKind.DEFAULT, SnapshotManager.combineObserversWithDefault(function1, ((mutableSnapshot == null || (function14 = mutableSnapshot.getStartBound()) == null) ? SnapshotManager.globalSnapshot.readObserver : function14), z), SnapshotManager.combineObservers(function12, (mutableSnapshot == null || (function13 = mutableSnapshot.getEnd()) == null) ? SnapshotManager.globalSnapshot.writeObserver : function13));
        this.delegate = mutableSnapshot;
        this.inverted = z;
        this.closeDelegate = z2;
        // start and end copy the combined observers the superclass stored, so getStart,
        // getStartBound and getEnd report the merged ones.
        this.start = this.readObserver;
        this.end = this.writeObserver;
        this.createdAt = CommonUtils2.currentThreadId();
    }

    @Override
    public final void attach(CacheEntry2 cacheEntry2) {
        // Each refused operation calls Globals.unsupported; the throw null after it means none of
        // them returns normally.
        Globals.unsupported();
        throw null;
    }

    @Override
    public final MutableSnapshot slice(ResultCallback3 function1, ResultCallback3 function12) {
        ResultCallback3 combineObserversWithDefault = SnapshotManager.combineObserversWithDefault(function1, this.start, true);
        ResultCallback3 combineObservers = SnapshotManager.combineObservers(function12, this.end);
        // When not inverted, the delegate slice receives only the write observer, and the read
        // observer lives in the new wrapper, which closes that slice together with itself.
        return !this.inverted ? new DelegatingRange(getDelegate().slice(null, combineObservers), combineObserversWithDefault, combineObservers, false, true) : getDelegate().slice(combineObserversWithDefault, combineObservers);
    }

    public final MutableSnapshot getDelegate() {
        MutableSnapshot mutableSnapshot = this.delegate;
        // A null delegate stands for the global snapshot, so forwarding calls never act on null.
        return mutableSnapshot == null ? SnapshotManager.globalSnapshot : mutableSnapshot;
    }

    @Override
    public final void close() {
        // closed is set even when the delegate stays open, and a null delegate is never closed, so
        // the global snapshot is left open.
        this.closed = true;
        if (this.closeDelegate) {
            MutableSnapshot mutableSnapshot = this.delegate;
            if (mutableSnapshot != null) {
                mutableSnapshot.close();
            }
        }
    }

    @Override
    public final SnapshotKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final ResultCallback3 getStart() {
        return this.start;
    }

    @Override
    public final boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public final long getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final int getCount() {
        return getDelegate().getCount();
    }

    @Override
    public final ResultCallback3 getEnd() {
        return this.end;
    }

    @Override
    public final void ensureMutable() {
        Globals.unsupported();
        throw null;
    }

    @Override
    public final void reset() {
        Globals.unsupported();
        throw null;
    }

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    @Override
    public final void applyTo(TreeNodeProvider treeNodeProvider) {
        getDelegate().applyTo(treeNodeProvider);
    }

    @Override
    public final void setKind(SnapshotKind snapshotKind) {
        Globals.unsupported();
        throw null;
    }

    @Override
    public final void setSize(long j) {
        Globals.unsupported();
        throw null;
    }

    @Override
    public final void setCount(int i) {
        getDelegate().setCount(i);
    }

    @Override
    public final Snapshot lookup(ResultCallback3 function1) {
        ResultCallback3 combineObserversWithDefault = SnapshotManager.combineObserversWithDefault(function1, this.start, true);
        if (!this.inverted) {
            // Same split as slice: the delegate's lookup gets no observer, and nestedSnapshot adds
            // the combined read observer around the result.
            return SnapshotManager.nestedSnapshot(getDelegate().lookup(null), combineObserversWithDefault, true);
        }
        return getDelegate().lookup(combineObserversWithDefault);
    }

    @Override
    public final SnapshotOwner getOwner() {
        return getDelegate().getOwner();
    }

    @Override
    public final CacheEntry2 getVisitor() {
        return getDelegate().getVisitor();
    }

    @Override
    public final ResultCallback3 getStartBound() {
        return this.start;
    }
}
