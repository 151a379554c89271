/*
 * A nested mutable snapshot that retains its parent from construction and releases it at most
 * once, guarded by the released flag, when it is disposed or applied. tryComplete folds this
 * snapshot into the parent. It refuses when the parent is applied or disposed. Otherwise it checks
 * conflicts and hands modified records to the parent under SnapshotManager.lock, then marks this
 * snapshot's id invalid in the parent and carries pending and nested ids up.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class ChildCoroutineScope extends MutableSnapshot {
    public final MutableSnapshot parent;
    public boolean released;

    public ChildCoroutineScope(long snapshotId, SnapshotIdSet invalid, ResultCallback3 readObserver, ResultCallback3 writeObserver, MutableSnapshot parent) {
        super(snapshotId, invalid, readObserver, writeObserver);
        this.parent = parent;
        // Paired with the single release in dispose or in a successful tryComplete.
        this.parent.retain();
    }

    @Override
    public final void dispose() {
        // A second dispose returns here, so the parent is never released twice.
        if (disposed) return;
        super.dispose();
        if (released) return;
        released = true;
        parent.release();
    }

    @Override
    public final CommonUtils2 tryComplete() {
        // The parent can no longer take changes, so this returns a conflict without touching any
        // records.
        if (parent.applied || parent.disposed) return new ApplyConflict(this);

        CacheEntry2 modified = record;
        long snapshot = snapshotId;
        HashMap mergedRecords = null;

        if (modified != null) {
            // Records are collected before the lock is taken and then checked against the parent
            // inside it.
            mergedRecords = SnapshotManager.collectRecords(parent.id(), this, parent.invalidSet());
        }

        Object lock = SnapshotManager.lock;

        synchronized (lock) {
            SnapshotManager.markActive(this);

            if (modified != null && modified.count != 0) {
                CommonUtils2 validationResult = checkConflicts(parent.id(), modified, mergedRecords, parent.invalidSet());
                // On a conflict this snapshot stays unapplied and keeps its retain on the parent.
                if (!validationResult.equals(ApplyStatus.SUCCESS)) {
                    return validationResult;
                }

                CacheEntry2 parentOrNewRecord = parent.takeRecord();
                if (parentOrNewRecord != null) {
                    parentOrNewRecord.attach(modified);
                } else {
                    parent.discardRecord(modified);
                    record = null;
                }
            } else {
                commitWrites();
            }

            if (Objects2.compare(parent.id(), snapshot) < 0) {
                parent.reset();
            }

            parent.setInvalid(parent.invalidSet().add(snapshot).union(invalid));
            parent.advanceTo(snapshot);
            int pendingIndex = this.pendingIndex;
            this.pendingIndex = -1;

            // pendingIndex is cleared to -1 so it passes to the parent only once. For example,
            // parent ids [3, 5] with pending 7 become [3, 5, 7].
            if (pendingIndex >= 0) {
                int[] nestedIds = parent.nestedIds;
                int n = nestedIds.length;
                final int[] nested = Arrays.copyOf(nestedIds, n + 1);
                nested[n] = pendingIndex;
                parent.nestedIds = nested;
            }

            synchronized (lock) {
                parent.invalid = parent.invalid.merge(invalid);
            }

            int[] ownIds = this.nestedIds;
            if (ownIds.length != 0) {
                int[] parentIds = parent.nestedIds;
                // When the parent has no nested ids, this snapshot's own array is reused directly
                // rather than concatenated.
                parent.nestedIds = parentIds.length != 0 ? ByteArrays.plus(parentIds, ownIds) : ownIds;
            }
        }

        applied = true;
        if (!released) {
            released = true;
            parent.release();
        }
        return ApplyStatus.SUCCESS;
    }
}
