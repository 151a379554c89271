/*
 * Wraps a parent ee7, or SnapshotManager.global when the parent is null, and forwards most calls
 * to it. It keeps its own merged read observer and the id of the creating thread. Nested requests
 * go through u, and c reaches the parent only when this wrapper owns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingTrack extends ee7 {
    public final ee7 parent;
    public final boolean mergeParentObservers;
    public final boolean ownsParent;
    public Function1 readObserver;
    public final long threadId;

    public DelegatingTrack(ee7 parent, Function1 observer, boolean mergeParentObservers, boolean ownsParent) {
        super(0L, IdSet.empty);
        SshDataFunction sentinel = SnapshotManager.sentinel;
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
        Function1 parentObserver = parent != null ? parent.e() : null;
        // Without a parent observer, the global read observer is merged in instead, and
        // mergeParentObservers is passed on to mergeObservers.
        this.readObserver = SnapshotManager.mergeObservers(observer, parentObserver == null ? SnapshotManager.global.readObserver : parentObserver, mergeParentObservers);
        this.threadId = AppUtils.currentThreadId();
    }

    @Override // unnamed.ee7
    public final IdSet d() {
        return resolveDelegate().d();
    }

    @Override // unnamed.ee7
    public final Function1 e() {
        return this.readObserver;
    }

    @Override // unnamed.ee7
    public final boolean f() {
        return resolveDelegate().f();
    }

    @Override // unnamed.ee7
    public final long g() {
        return resolveDelegate().g();
    }

    @Override // unnamed.ee7
    public final Function1 i() {
        return null;
    }

    @Override // unnamed.ee7
    public final void k() {
        // Neither k nor l returns normally: if Globals.unsupported returns, throw null raises
        // NullPointerException.
        Globals.unsupported();
        throw null;
    }

    @Override // unnamed.ee7
    public final void l() {
        Globals.unsupported();
        throw null;
    }

    @Override // unnamed.ee7
    public final void m() {
        resolveDelegate().m();
    }

    @Override // unnamed.ee7
    public final void n(TreeNodeProvider treeNodeProvider) {
        resolveDelegate().n(treeNodeProvider);
    }

    @Override // unnamed.ee7
    public final ee7 u(Function1 observer) {
        // The incoming observer is merged with this wrapper's own observer before either branch
        // runs.
        Function1 merged = SnapshotManager.mergeObservers(observer, this.readObserver, true);
        boolean merge = this.mergeParentObservers;
        if (!merge) {
            // Without merging, the delegate builds its nested instance with no observer, and
            // createNested then applies the merged observer on top.
            return SnapshotManager.createNested(resolveDelegate().u(null), merged, true);
        }
        return resolveDelegate().u(merged);
    }

    @Override // unnamed.ee7
    public final void c() {
        this.c = true;
        // c reaches the parent only when ownsParent is true and the parent is not null, so global
        // is never passed c from here.
        if (this.ownsParent) {
            ee7 snapshot = this.parent;
            if (snapshot != null) {
                snapshot.c();
            }
        }
    }

    public final ee7 resolveDelegate() {
        ee7 snapshot = this.parent;
        return snapshot == null ? SnapshotManager.global : snapshot;
    }
}
