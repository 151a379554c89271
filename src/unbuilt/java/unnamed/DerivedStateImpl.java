/*
 * Holds a value derived from other snapshot state. The scope calculation is run, each state it
 * reads is recorded as a dependency, and the result is cached in a chain of per-snapshot records.
 * getValue and getUpdatedRecord both pass the record readable in the current snapshot to
 * recalculate, which recomputes only when that record fails isValid. A new record is written only
 * when there is no value yet, the policy is null, or the policy judges the values different.
 * Record changes happen under SnapshotManager.lock.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObject;

public final class DerivedStateImpl extends StateBase implements ValueHolder5 {
    /**
     * The calculation run on each recalculation; every state it reads becomes a dependency.
     */
    public final ValueProducer scope;
    /**
     * Compared against the cached value. When it is null, every recalculation writes a new record.
     */
    public final SnapshotMutationPolicy policy;
    /**
     * Head of the record chain. It is created with the id of the snapshot that is current at
     * construction.
     */
    public DerivedStateRecord firstStateRecord;

    public DerivedStateImpl(ValueProducer scope, SnapshotMutationPolicy policy) {
        this.scope = scope;
        this.policy = policy;
        this.firstStateRecord = new DerivedStateRecord(SnapshotManager.currentSnapshot().getId());
    }

    @Override
    public final ChainNode firstStateRecord() {
        return this.firstStateRecord;
    }

    @Override
    public final void setFirstStateRecord(ChainNode value) {
        this.firstStateRecord = (DerivedStateRecord) value;
    }

    public final DerivedStateRecord recalculate(DerivedStateRecord stateRecord, Snapshot snapshot, boolean readValue, ValueProducer calculation) {
        // Recalculates only when the record is not valid for this snapshot. Otherwise the cached
        // record is returned, after its dependencies are replayed if readValue is true.
        if (!stateRecord.isValid(this, snapshot)) {
            SlotTable newDependencies = new SlotTable();
            // The tracker in this pool holds a nesting depth of calculations. It is created lazily
            // on first use, and priorLock keeps the depth that is restored afterwards.
            ThreadLocalValue nestingHolder = ObjectPools.sharedPool;
            IdTracker readLock = (IdTracker) nestingHolder.acquire();
            if (readLock == null) {
                readLock = new IdTracker();
                nestingHolder.set(readLock);
            }
            int priorLock = readLock.value;

            // Each CalculationObserver gets start before the calculation and done in the finally
            // block, so the calls stay paired even if the calculation throws.
            MutableVector observers = ObjectPools.defaultCache();
            Object[] startItems = observers.items;
            int startCount = observers.size;
            for (int i = 0; i < startCount; i++) {
                ((CalculationObserver) startItems[i]).start();
            }
            Object newValue;
            try {
                // Record every state read by the calculation as a dependency
                readLock.value = priorLock + 1;
                // The SnapshotRestorer collects the states read during the calculation into
                // newDependencies.
                newValue = SharedHelpers.runInSnapshot(new SnapshotRestorer(this, readLock, newDependencies, priorLock), calculation);
                readLock.value = priorLock;
            } finally {
                Object[] doneItems = observers.items;
                int doneCount = observers.size;
                for (int i = 0; i < doneCount; i++) {
                    ((CalculationObserver) doneItems[i]).done();
                }
            }

            synchronized (SnapshotManager.lock) {
                Snapshot snapshot2 = SnapshotManager.currentSnapshot();
                Object value = stateRecord.value;
                SnapshotMutationPolicy currentPolicy;
                // If a value exists and the policy finds the new value equivalent, the record
                // keeps its old value and only its dependencies and hash are refreshed.
                if (value != DerivedStateRecord.UNSET && (currentPolicy = this.policy) != null && currentPolicy.equivalent(newValue, value)) {
                    stateRecord.dependencies = newDependencies;
                    stateRecord.hash = stateRecord.computeHash(this, snapshot2);
                } else {
                    DerivedStateRecord head = this.firstStateRecord;
                    ChainNode first;
                    synchronized (SnapshotManager.lock) {
                        // Otherwise a writable record is taken from the chain, linked to the head
                        // and stamped with the current snapshot id, and then it receives the new
                        // value, dependencies and hash.
                        first = SnapshotManager.overwritableRecord(head, this);
                        first.linkTo(head);
                        first.snapshotId = snapshot2.getId();
                    }
                    stateRecord = (DerivedStateRecord) first;
                    stateRecord.dependencies = newDependencies;
                    stateRecord.hash = stateRecord.computeHash(this, snapshot2);
                    stateRecord.value = newValue;
                }
            }
            IdTracker readLock2 = (IdTracker) ObjectPools.sharedPool.acquire();
            // Only the outermost calculation marks the record as validated
            if (readLock2 != null && readLock2.value == 0) {
                // Advances the current snapshot first, so validatedAt and writeCount take the id
                // and write count observed after the advance.
                SnapshotManager.currentSnapshot().advance();
                synchronized (SnapshotManager.lock) {
                    Snapshot snapshot3 = SnapshotManager.currentSnapshot();
                    stateRecord.validatedAt = snapshot3.getId();
                    stateRecord.writeCount = snapshot3.getWriteCount();
                }
            }
        } else if (readValue) {
            // The cached result is still valid: report its dependencies to the read observer.
            MutableVector observers = ObjectPools.defaultCache();
            Object[] startItems = observers.items;
            int startCount = observers.size;
            for (int i = 0; i < startCount; i++) {
                ((CalculationObserver) startItems[i]).start();
            }
            try {
                SlotTable dependencies = stateRecord.dependencies;
                ThreadLocalValue nestingHolder = ObjectPools.sharedPool;
                IdTracker readLock = (IdTracker) nestingHolder.acquire();
                if (readLock == null) {
                    readLock = new IdTracker();
                    nestingHolder.set(readLock);
                }
                int priorLock = readLock.value;

                // The dependency set is stored across three parallel arrays. Each control long
                // holds eight one-byte flags, and a byte below 128 marks an occupied slot whose
                // object and read count sit at the same index in slots and counts.
                Object[] objects = dependencies.slots;
                int[] ints = dependencies.counts;
                long[] longs = dependencies.control;
                // length is the index of the last group to scan. For example, a control array of 2
                // longs gives length 0, so exactly one group is scanned.
                int length = longs.length - 2;

                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long flag = longs[i];
                        // Skip control groups that hold no occupied slot
                        if ((~flag << 7 & flag & -9187201950435737472L) != -9187201950435737472L) {
                            // Every group before the last has 8 slots and the last has 7: at i ==
                            // length, ~0 >>> 31 is 1.
                            int slotsInGroup = 8 - (~(i - length) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                if ((255L & flag) < 128L) {
                                    int index = (i << 3) + slot;
                                    Object dependency = objects[index];
                                    int invocations = ints[index];
                                    StateObject stateObject = (StateObject) dependency;
                                    // While the observer sees a dependency, the depth is set to
                                    // the prior depth plus that dependency's count; for example,
                                    // depth 0 and count 2 gives 2.
                                    readLock.value = priorLock + invocations;
                                    ResultCallback3 readObserver = snapshot.getReadObserver();
                                    if (readObserver != null) {
                                        readObserver.invoke(stateObject);
                                    }
                                }
                                // Moves to the next slot's flag byte.
                                flag >>= 8;
                            }
                            // A group with fewer than 8 slots is the last one, so the scan ends
                            // there.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i += 1;
                    }
                }
                // Restores the depth that was in place before the replay.
                readLock.value = priorLock;
            } finally {
                Object[] doneItems = observers.items;
                int doneCount = observers.size;
                for (int i = 0; i < doneCount; i++) {
                    ((CalculationObserver) doneItems[i]).done();
                }
            }
        }

        // Returns either the record that was passed in or the newly written one, so callers must
        // use this return value.
        return stateRecord;
    }

    @Override
    public final Object getValue() {
        // Report the read of this state to the current read observer.
        ResultCallback3 readObserver = SnapshotManager.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }

        // The current snapshot is read again here after the read has been reported.
        Snapshot snapshot = SnapshotManager.currentSnapshot();
        return this.recalculate(
                (DerivedStateRecord) SnapshotManager.readableRecord(firstStateRecord, snapshot),
                snapshot,
                true,
                scope).value;
    }

    /**
     * Works like getValue but does not replay dependencies or notify the read observer, and
     * returns the whole record rather than its value.
     */
    public final DerivedStateRecord getUpdatedRecord() {
        Snapshot snapshot = SnapshotManager.currentSnapshot();
        return this.recalculate(
                (DerivedStateRecord) SnapshotManager.readableRecord(firstStateRecord, snapshot),
                snapshot,
                false,
                scope);
    }

    @Override
    public final String toString() {
        // Reads the record directly instead of calculating the value.
        DerivedStateRecord firstRecord = (DerivedStateRecord) SnapshotManager.currentRecord(firstStateRecord);
        DerivedStateRecord current = (DerivedStateRecord) SnapshotManager.currentRecord(firstStateRecord);
        // A record that is no longer valid prints as <Not calculated> instead of triggering a
        // recalculation.
        String currentValue = current.isValid(this, SnapshotManager.currentSnapshot()) ? String.valueOf(current.value) : "<Not calculated>";
        return Concat.format("DerivedState(value=", hashCode(), currentValue, ")@");
    }
}
