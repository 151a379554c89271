/*
 * Records which owners observe which objects and, given a set of changed objects, works out which
 * owners must be told. recordDependency writes the links, propagate reads them to fill resultSet,
 * and removeObservation and removeScopeIf take them down again. Derived states get extra handling:
 * propagate compares each one's current value with the cached one, notifies its owners only when
 * they differ, and re-records it otherwise. Every hash table here is walked through its metadata
 * longs, one byte per slot and eight slots per long, where a byte below 128 marks a filled slot.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class DependencyTracker {
    public Object owner;
    public KeyIntTable currentState;
    /**
     * Set while propagate reads keyMap for one key and cleared in a finally block. While it is
     * true, propagate skips keyMap lookups and the queue flush.
     */
    public boolean reentrant;
    /**
     * recordDependency does nothing while this is above zero. It starts at 0.
     */
    public int suspendDepth;
    public final ChangeHandler scope;
    public int lastIndex;
    /**
     * Maps each observed object to its owners, stored as either one owner or a CacheEntry2 set of
     * them. propagate adds these owners to resultSet.
     */
    public final CacheMap pendingSet;
    /**
     * Maps each owner to a KeyIntTable of the objects it observes, each paired with the int stamp
     * it was last recorded under.
     */
    public final CacheMap dirtyMap;
    /**
     * Collects the owners that propagate reaches.
     */
    public final CacheEntry2 resultSet;
    /**
     * Derived states that propagate found unchanged, held until the flush at the end of a
     * non-nested call.
     */
    public final GrowableArray queue;
    public final CounterAdjuster listener;
    /**
     * Maps each dependency of a recorded derived state to that derived state or to a set of them.
     */
    public final CacheMap keyMap;
    /**
     * Maps each derived state to its value when it was last recorded, the baseline that propagate
     * compares against.
     */
    public final HashMap valueCache;

    public DependencyTracker(ChangeHandler scope) {
        this.scope = scope;
        this.lastIndex = -1;
        this.pendingSet = SharedHelpers.newSnapshotMap();
        this.dirtyMap = new CacheMap();
        this.resultSet = new CacheEntry2();
        // Starts with room for 16 derived states.
        this.queue = new GrowableArray(new DerivedStateImpl[16]);
        this.listener = new CounterAdjuster(this, (byte) 1);
        this.keyMap = SharedHelpers.newSnapshotMap();
        this.valueCache = new HashMap();
    }

    /**
     * Returns true when at least one owner was added to resultSet for the given changed keys. For
     * each key it first checks the derived states that read the key: a changed value adds that
     * derived state's owners, and an unchanged one is queued. It then adds the key's own owners.
     * Unless the call is nested, queued derived states are re-recorded for each of their owners
     * under the current snapshot stamp, and the queue is emptied.
     */
    public final boolean propagate(Set changes) {
        boolean hasChanges = false;
        // Used for any derived state whose policy field is null.
        EqualityPolicy defaultPolicy = PolicyKinds.KIND_EIGHT;

        // A SetWrapper is walked directly through the arrays of its backing table. Any other Set
        // goes through its iterator in the else branch, which does the same work for each key.
        if (changes instanceof SetWrapper) {
            SetWrapper scatterSet = (SetWrapper) changes;
            CacheEntry2 dependencySet = scatterSet.storage;
            Object[] entries = dependencySet.keys;
            long[] masks = dependencySet.metadata;
            // The last metadata long is never read. With metadata of length 3, maxSlot is 1, so
            // groups 0 and 1 are scanned. A length below 2 makes maxSlot negative and skips the
            // walk.
            int maxSlot = masks.length - 2;

            if (maxSlot >= 0) {
                for (int groupIndex = 0; ; groupIndex++) {
                    long mask = masks[groupIndex];
                    long inverted = ~mask;
                    // A byte contributes its top bit here only when its high bit is set and its
                    // lowest bit is clear. If all eight bytes do, none is below 128, so the group
                    // holds no filled slot and is skipped.
                    long topBits = (inverted << 7) & mask & 0x8080808080808080L;
                    if (topBits != 0x8080808080808080L) {
                        // Each group before maxSlot scans eight slots and the last one scans
                        // seven. Before maxSlot, groupIndex minus maxSlot is negative, so the sign
                        // bit of its complement is 0. At maxSlot the difference is 0, and its
                        // complement -1 gives 1. With maxSlot 1, group 0 scans 8 slots and group 1
                        // scans 7, 15 in all.
                        int slotCount = 8 - (~(groupIndex - maxSlot) >>> 31);
                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                            // Tests the current slot's byte. mask is shifted by 8 after each slot
                            // so that the next byte moves into the low bits.
                            if ((mask & 0xFFL) < 128L) {
                                // Slot j of group g is array index g*8+j, so slot 2 of group 1 is
                                // entries[10].
                                Object key = entries[(groupIndex << 3) + slotIndex];

                                // A FlaggedState key is acted on only when flag 2 is set, the flag
                                // recordDependency sets on each FlaggedState it records. Keys of
                                // any other type always go on.
                                if (!(key instanceof FlaggedState) || ((FlaggedState) key).hasFlag(2)) {
                                    // While reentrant is set, a nested propagate call skips the
                                    // derived-state check for its keys but still adds their direct
                                    // owners.
                                    if (!reentrant) {
                                        CacheMap targetMap = keyMap;
                                        if (targetMap.contains(key)) {
                                            // Because reentrant is set before keyMap is read and
                                            // reset in finally, the flag cannot stay set if a
                                            // policy or record call throws.
                                            reentrant = true;
                                            try {
                                                Object cachedValue = targetMap.get(key);
                                                if (cachedValue != null) {
                                                    // A keyMap value is either a CacheEntry2 set of
                                                    // derived states or a single derived state, and each
                                                    // shape is handled in its own branch.
                                                    if (cachedValue instanceof CacheEntry2) {
                                                        CacheEntry2 cacheSet = (CacheEntry2) cachedValue;
                                                        Object[] objects = cacheSet.keys;
                                                        long[] values = cacheSet.metadata;
                                                        int lastValue = values.length - 2;

                                                        if (lastValue >= 0) {
                                                            for (int valueIndex = 0; ; valueIndex++) {
                                                                long value = values[valueIndex];
                                                                long negated = ~value;
                                                                long marker = (negated << 7) & value & 0x8080808080808080L;

                                                                if (marker != 0x8080808080808080L) {
                                                                    int valueCount = 8 - (~(valueIndex - lastValue) >>> 31);
                                                                    for (int objectIndex = 0; objectIndex < valueCount; objectIndex++) {
                                                                        if ((value & 0xFFL) < 128L) {
                                                                            Object derivedObject = objects[(valueIndex << 3) + objectIndex];
                                                                            DerivedStateImpl derivedState = (DerivedStateImpl) derivedObject;
                                                                            Object currentValue = valueCache.get(derivedState);
                                                                            EqualityPolicy policy = derivedState.policy;
                                                                            if (policy == null) policy = defaultPolicy;

                                                                            // The derived state's current record value is
                                                                            // compared with the value cached when it was last
                                                                            // recorded. If they are not equivalent, every owner
                                                                            // of the derived state goes into resultSet. If they
                                                                            // are equivalent, no owner is notified now and the
                                                                            // state is queued to be re-recorded.
                                                                            if (!policy.equivalent(derivedState.getUpdatedRecord().value, currentValue)) {
                                                                                // pendingSet values take the same two shapes, a
                                                                                // CacheEntry2 of owners or a single owner, and both
                                                                                // end up in resultSet.
                                                                                Object dependents = pendingSet.get(derivedState);
                                                                                if (dependents != null) {
                                                                                    if (dependents instanceof CacheEntry2) {
                                                                                        CacheEntry2 set = (CacheEntry2) dependents;
                                                                                        Object[] setObjects = set.keys;
                                                                                        long[] setValues = set.metadata;
                                                                                        int setMax = setValues.length - 2;

                                                                                        if (setMax >= 0) {
                                                                                            for (int i = 0; ; i++) {
                                                                                                long val = setValues[i];
                                                                                                long neg = ~val;
                                                                                                if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                                                    int cnt = 8 - (~(i - setMax) >>> 31);
                                                                                                    for (int j = 0; j < cnt; j++) {
                                                                                                        if ((val & 0xFFL) < 128L) {
                                                                                                            Object ref = setObjects[(i << 3) + j];
                                                                                                            resultSet.add(ref);
                                                                                                            hasChanges = true;
                                                                                                        }
                                                                                                        val >>= 8;
                                                                                                    }
                                                                                                    // Leaving after a group with fewer than 8 slots ends
                                                                                                    // the walk at maxSlot. The check below ends it when
                                                                                                    // that last group was skipped for holding no filled
                                                                                                    // slot.
                                                                                                    if (cnt != 8) break;
                                                                                                }
                                                                                                if (i == setMax) break;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        resultSet.add(dependents);
                                                                                        hasChanges = true;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // recordDependency removes and re-adds this state in
                                                                                // keyMap, the map whose value this loop is walking,
                                                                                // so it runs only in the flush after the key loop.
                                                                                queue.add(derivedState);
                                                                            }
                                                                        }
                                                                        value >>= 8;
                                                                    }
                                                                    if (valueCount != 8) break;
                                                                }
                                                                if (valueIndex == lastValue) break;
                                                            }
                                                        }
                                                    } else {
                                                        // A lone derived state takes the same path as one
                                                        // found in a set.
                                                        DerivedStateImpl single = (DerivedStateImpl) cachedValue;
                                                        Object currentValue = valueCache.get(single);
                                                        EqualityPolicy policy = single.policy;
                                                        if (policy == null) policy = defaultPolicy;

                                                        if (!policy.equivalent(single.getUpdatedRecord().value, currentValue)) {
                                                            Object dependents = pendingSet.get(single);
                                                            if (dependents != null) {
                                                                if (dependents instanceof CacheEntry2) {
                                                                    CacheEntry2 set = (CacheEntry2) dependents;
                                                                    Object[] setObjects = set.keys;
                                                                    long[] setValues = set.metadata;
                                                                    int setMax = setValues.length - 2;

                                                                    if (setMax >= 0) {
                                                                        for (int i = 0; ; i++) {
                                                                            long val = setValues[i];
                                                                            long neg = ~val;
                                                                            if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                                int cnt = 8 - (~(i - setMax) >>> 31);
                                                                                for (int j = 0; j < cnt; j++) {
                                                                                    if ((val & 0xFFL) < 128L) {
                                                                                        Object ref = setObjects[(i << 3) + j];
                                                                                        resultSet.add(ref);
                                                                                        hasChanges = true;
                                                                                    }
                                                                                    val >>= 8;
                                                                                }
                                                                                if (cnt != 8) break;
                                                                            }
                                                                            if (i == setMax) break;
                                                                        }
                                                                    }
                                                                } else {
                                                                    resultSet.add(dependents);
                                                                    hasChanges = true;
                                                                }
                                                            }
                                                        } else {
                                                            queue.add(single);
                                                        }
                                                    }
                                                }
                                            } finally {
                                                // Runs even when an exception escapes, so later
                                                // propagate calls do not go on skipping derived
                                                // checks.
                                                reentrant = false;
                                            }
                                        }
                                    }

                                    // Owners recorded directly against the changed key are
                                    // notified once the key passes the flag test, whether or not
                                    // the call is nested.
                                    Object directDependents = pendingSet.get(key);
                                    if (directDependents != null) {
                                        if (directDependents instanceof CacheEntry2) {
                                            CacheEntry2 directSet = (CacheEntry2) directDependents;
                                            Object[] directObjects = directSet.keys;
                                            long[] directValues = directSet.metadata;
                                            int directMax = directValues.length - 2;

                                            if (directMax >= 0) {
                                                for (int i = 0; ; i++) {
                                                    long val = directValues[i];
                                                    long neg = ~val;
                                                    if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                                        int cnt = 8 - (~(i - directMax) >>> 31);
                                                        for (int j = 0; j < cnt; j++) {
                                                            if ((val & 0xFFL) < 128L) {
                                                                Object obj = directObjects[(i << 3) + j];
                                                                resultSet.add(obj);
                                                                hasChanges = true;
                                                            }
                                                            val >>= 8;
                                                        }
                                                        if (cnt != 8) break;
                                                    }
                                                    if (i == directMax) break;
                                                }
                                            }
                                        } else {
                                            resultSet.add(directDependents);
                                            hasChanges = true;
                                        }
                                    }
                                }
                            }
                            // Moves the next slot's byte into the low 8 bits for the test above.
                            mask >>= 8;
                        }

                        if (slotCount != 8) break;
                    }
                    if (groupIndex == maxSlot) break;
                }
            }
        } else {
            // Same per-key steps as the SetWrapper branch, driven by the Set's iterator.
            for (Object key : changes) {

                if (!(key instanceof FlaggedState) || ((FlaggedState) key).hasFlag(2)) {
                    if (!reentrant) {
                        CacheMap targetMap = keyMap;
                        if (targetMap.contains(key)) {
                            reentrant = true;
                            try {
                                Object cachedValue = targetMap.get(key);
                                if (cachedValue != null) {
                                    if (cachedValue instanceof CacheEntry2) {
                                        CacheEntry2 cacheSet = (CacheEntry2) cachedValue;
                                        Object[] objects = cacheSet.keys;
                                        long[] values = cacheSet.metadata;
                                        int lastValue = values.length - 2;

                                        if (lastValue >= 0) {
                                            int valueIndex = 0;
                                            // A while loop that increments the index at its end
                                            // walks the groups exactly as the for loops do,
                                            // leaving at the last group or after a short one.
                                            while (true) {
                                                long value = values[valueIndex];
                                                // The same group test with the complement folded
                                                // into one expression: a group is skipped when every
                                                // byte has its high bit set and its low bit clear.
                                                if ((~value << 7 & value & 0x8080808080808080L) != 0x8080808080808080L) {
                                                    int valueCount = 8 - (~(valueIndex - lastValue) >>> 31);
                                                    for (int objectIndex = 0; objectIndex < valueCount; objectIndex++) {
                                                        if ((value & 0xFFL) < 128L) {
                                                            Object derivedObject = objects[(valueIndex << 3) + objectIndex];
                                                            DerivedStateImpl derivedState = (DerivedStateImpl) derivedObject;
                                                            Object currentValue = valueCache.get(derivedState);
                                                            EqualityPolicy policy = derivedState.policy;
                                                            if (policy == null) policy = defaultPolicy;

                                                            if (!policy.equivalent(derivedState.getUpdatedRecord().value, currentValue)) {
                                                                Object dependents = pendingSet.get(derivedState);
                                                                if (dependents != null) {
                                                                    if (dependents instanceof CacheEntry2) {
                                                                        CacheEntry2 innerSet = (CacheEntry2) dependents;
                                                                        Object[] innerObjects = innerSet.keys;
                                                                        long[] innerValues = innerSet.metadata;
                                                                        int innerMax = innerValues.length - 2;

                                                                        if (innerMax >= 0) {
                                                                            for (int i = 0; ; i++) {
                                                                                long val = innerValues[i];
                                                                                long neg = ~val;
                                                                                if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                                    int cnt = 8 - (~(i - innerMax) >>> 31);
                                                                                    for (int j = 0; j < cnt; j++) {
                                                                                        if ((val & 0xFFL) < 128L) {
                                                                                            Object ref = innerObjects[(i << 3) + j];
                                                                                            resultSet.add(ref);
                                                                                            hasChanges = true;
                                                                                        }
                                                                                        val >>= 8;
                                                                                    }
                                                                                    if (cnt != 8) break;
                                                                                }
                                                                                if (i == innerMax) break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        resultSet.add(dependents);
                                                                        hasChanges = true;
                                                                    }
                                                                }
                                                            } else {
                                                                // Queued for re-recording in the flush at the end,
                                                                // as in the SetWrapper branch.
                                                                queue.add(derivedState);
                                                            }
                                                        }
                                                        value >>= 8;
                                                    }
                                                    if (valueCount != 8) break;
                                                }
                                                if (valueIndex == lastValue) break;
                                                valueIndex++;
                                            }
                                        }
                                    } else {
                                        DerivedStateImpl single = (DerivedStateImpl) cachedValue;
                                        Object currentValue = valueCache.get(single);
                                        EqualityPolicy policy = single.policy;
                                        if (policy == null) policy = defaultPolicy;

                                        if (!policy.equivalent(single.getUpdatedRecord().value, currentValue)) {
                                            Object dependents = pendingSet.get(single);
                                            if (dependents != null) {
                                                if (dependents instanceof CacheEntry2) {
                                                    CacheEntry2 set = (CacheEntry2) dependents;
                                                    Object[] setObjects = set.keys;
                                                    long[] setValues = set.metadata;
                                                    int setMax = setValues.length - 2;

                                                    if (setMax >= 0) {
                                                        int i = 0;
                                                        while (true) {
                                                            long val = setValues[i];
                                                            if ((~val << 7 & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                int cnt = 8 - (~(i - setMax) >>> 31);
                                                                for (int j = 0; j < cnt; j++) {
                                                                    if ((val & 0xFFL) < 128L) {
                                                                        Object ref = setObjects[(i << 3) + j];
                                                                        resultSet.add(ref);
                                                                        hasChanges = true;
                                                                    }
                                                                    val >>= 8;
                                                                }
                                                                if (cnt != 8) break;
                                                            }
                                                            if (i == setMax) break;
                                                            i++;
                                                        }
                                                    }
                                                } else {
                                                    resultSet.add(dependents);
                                                    hasChanges = true;
                                                }
                                            }
                                        } else {
                                            queue.add(single);
                                        }
                                    }
                                }
                            } finally {
                                reentrant = false;
                            }
                        }
                    }

                    // As in the other branch, the key's own owners are added after any
                    // derived-state handling.
                    Object directDependents = pendingSet.get(key);
                    if (directDependents != null) {
                        if (directDependents instanceof CacheEntry2) {
                            CacheEntry2 directSet = (CacheEntry2) directDependents;
                            Object[] directObjects = directSet.keys;
                            long[] directValues = directSet.metadata;
                            int directMax = directValues.length - 2;

                            if (directMax >= 0) {
                                for (int i = 0; ; i++) {
                                    long val = directValues[i];
                                    long neg = ~val;
                                    if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                        int cnt = 8 - (~(i - directMax) >>> 31);
                                        for (int j = 0; j < cnt; j++) {
                                            if ((val & 0xFFL) < 128L) {
                                                Object obj = directObjects[(i << 3) + j];
                                                resultSet.add(obj);
                                                hasChanges = true;
                                            }
                                            val >>= 8;
                                        }
                                        if (cnt != 8) break;
                                    }
                                    if (i == directMax) break;
                                }
                            }
                        } else {
                            resultSet.add(directDependents);
                            hasChanges = true;
                        }
                    }
                }
            }
        }

        // Skipped in a nested call made while reentrant is set, which leaves the queue to the
        // outer call. Also skipped when nothing was queued.
        if (!reentrant && queue.size != 0) {
            int queueSize = queue.size;
            // Only the first size entries of the backing array are queued states. Slots beyond
            // that are not read.
            Object[] queueArray = queue.content;

            for (int i = 0; i < queueSize; i++) {
                DerivedStateImpl derivedState = (DerivedStateImpl) queueArray[i];
                // The stamp is the hash of the current snapshot id, taken for each queued state.
                // Id 5 gives 5, since Long.hashCode xors the high 32 bits into the low 32.
                // recordDependency refreshes a derived state only when this stamp differs from the
                // one stored before.
                int currentIndex = Long.hashCode(SnapshotManager.currentSnapshot().getId());
                // A queued state with no owners in pendingSet is skipped, so nothing is
                // re-recorded for it.
                Object dependents = pendingSet.get(derivedState);

                if (dependents != null) {
                    if (dependents instanceof CacheEntry2) {
                        CacheEntry2 dependencySet = (CacheEntry2) dependents;
                        Object[] setObjects = dependencySet.keys;
                        long[] setValues = dependencySet.metadata;
                        int setMax = setValues.length - 2;

                        if (setMax >= 0) {
                            for (int i2 = 0; ; i2++) {
                                long val = setValues[i2];
                                long neg = ~val;
                                if (((neg << 7) & val & 0x8080808080808080L) != 0x8080808080808080L) {
                                    int cnt = 8 - (~(i2 - setMax) >>> 31);
                                    for (int j = 0; j < cnt; j++) {
                                        if ((val & 0xFFL) < 128L) {
                                            Object directDep = setObjects[(i2 << 3) + j];
                                            // Each owner gets its dirtyMap table, created empty on
                                            // first use, so recordDependency always has a table to
                                            // write into.
                                            KeyIntTable dirtyDependents = (KeyIntTable) dirtyMap.get(directDep);
                                            if (dirtyDependents == null) {
                                                dirtyDependents = new KeyIntTable();
                                                dirtyMap.put(directDep, dirtyDependents);
                                            }
                                            // Records the derived state in this owner's table
                                            // under the snapshot stamp, refreshing valueCache and
                                            // keyMap for it when the stamp has changed.
                                            recordDependency(derivedState, currentIndex, directDep, dirtyDependents);
                                        }
                                        val >>= 8;
                                    }
                                    if (cnt != 8) break;
                                }
                                if (i2 == setMax) break;
                            }
                        }
                    } else {
                        // With a single owner, the same get-or-create and record steps run once.
                        KeyIntTable dirtyDependents = (KeyIntTable) dirtyMap.get(dependents);
                        if (dirtyDependents == null) {
                            dirtyDependents = new KeyIntTable();
                            dirtyMap.put(dependents, dirtyDependents);
                        }
                        recordDependency(derivedState, currentIndex, dependents, dirtyDependents);
                    }
                }
            }
            // Emptying the queue after the flush keeps the same states from being re-recorded on
            // the next call.
            queue.clear();
        }

        // True only if some owner reached resultSet during this call. Re-recording queued states
        // alone leaves it false.
        return hasChanges;
    }

    /**
     * Records that the owner value observes initialValue, storing lastIndex as its stamp in the
     * owner's table cacheEntry. A derived state seen with a new stamp also gets its cached value
     * refreshed and its dependency links in keyMap rebuilt. Only an entry new to cacheEntry adds
     * value to initialValue's owners in pendingSet. Nothing happens while suspendDepth is above
     * zero.
     */
    public final void recordDependency(Object initialValue, int lastIndex, Object value, KeyIntTable cacheEntry) {
        int suspendDepth = this.suspendDepth;
        // While suspended, calls are dropped, not deferred: nothing is written to cacheEntry or to
        // any map.
        if (suspendDepth > 0) {
            return;
        }

        // indexOf returns the slot that holds initialValue, or a negative result when the key is
        // absent. In that case the code uses the complement of the result as the slot to fill.
        int initialSize = cacheEntry.indexOf(initialValue);
        int previousIndex;

        if (initialSize < 0) {
            // XOR with all ones is the bitwise complement, so a result of -6 becomes slot 5.
            // previousIndex -1 marks the entry as new.
            initialSize ^= 0xffffffff;
            previousIndex = -1;
        } else {
            previousIndex = cacheEntry.hashCodes[initialSize];
        }

        // The stamp is overwritten on every call that gets past the suspend check, so cacheEntry
        // holds the latest stamp for each recorded object.
        cacheEntry.keys[initialSize] = initialValue;
        cacheEntry.hashCodes[initialSize] = lastIndex;

        // Derived-state bookkeeping runs for a new entry (previousIndex -1, unless lastIndex is
        // itself -1) and for an entry whose stamp changed. Recording again under the same stamp
        // leaves valueCache and keyMap as they are.
        if (initialValue instanceof DerivedStateImpl && previousIndex != lastIndex) {
            DerivedStateImpl state = (DerivedStateImpl) initialValue;
            DerivedRecord dependencySet = state.getUpdatedRecord();
            // propagate later compares against the value cached here to decide whether the derived
            // state changed.
            valueCache.put(initialValue, dependencySet.value);
            KeyIntTable dependencyValues = dependencySet.dependencies;

            CacheMap targetMap = keyMap;
            // Called before the loop below re-adds initialValue under each dependency in its
            // current record.
            SharedHelpers.removeValue(targetMap, initialValue);

            Object[] valueEntries = dependencyValues.keys;
            long[] valueMasks = dependencyValues.metadata;
            int maxValueSlot = valueMasks.length - 2;

            // The dependency table is walked like every other table here: groups of eight slot
            // bytes, with seven scanned in the last group and the final metadata long left unread.
            if (maxValueSlot >= 0) {
                for (int groupIndex = 0; ; groupIndex++) {
                    long mask = valueMasks[groupIndex];
                    long inverted = ~mask;
                    long topBits = (inverted << 7) & mask & 0x8080808080808080L;
                    if (topBits != 0x8080808080808080L) {
                        int slotCount = 8 - (~(groupIndex - maxValueSlot) >>> 31);
                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                            if ((mask & 0xFFL) < 128L) {
                                // Each filled slot of the record's dependency table must be an
                                // ObservedState, or the cast fails.
                                ObservedState key = (ObservedState) valueEntries[(groupIndex << 3) + slotIndex];
                                // Flagging each FlaggedState dependency lets propagate act on it
                                // when it appears among the changed keys.
                                if (key instanceof FlaggedState) {
                                    ((FlaggedState) key).setFlag(2);
                                }
                                // Maps the dependency to this derived state, so a change to the
                                // dependency reaches the derived state in propagate.
                                SharedHelpers.putAccumulating(targetMap, key, initialValue);
                            }
                            mask >>= 8;
                        }
                        if (slotCount != 8) break;
                    }
                    if (groupIndex == maxValueSlot) break;
                }
            }
        }

        // Only an object new to this owner's table registers the owner in pendingSet. A repeat
        // under another stamp only updates the stamp, so this path never adds the same owner
        // twice.
        if (previousIndex == -1) {
            if (initialValue instanceof FlaggedState) {
                ((FlaggedState) initialValue).setFlag(2);
            }
            SharedHelpers.putAccumulating(pendingSet, initialValue, value);
        }
    }

    /**
     * Drops owner from target's entry in pendingSet. When target is a derived state and pendingSet
     * no longer contains it, its keyMap links and its cached value are removed as well. The
     * owner's dirtyMap table is left unchanged.
     */
    public final void removeObservation(Object owner, Object target) {
        CacheMap targetMap = pendingSet;
        SharedHelpers.removeEntry(targetMap, target, owner);

        if (target instanceof DerivedStateImpl && !targetMap.contains(target)) {
            SharedHelpers.removeValue(keyMap, target);
            valueCache.remove(target);
        }
    }

    /**
     * Removes every owner in dirtyMap for which predicate returns true. Each object in that
     * owner's table is unobserved through removeObservation, and then the owner's dirtyMap slot is
     * removed. Owners for which it returns false are left as they are.
     */
    public final void removeScopeIf(SortComparator predicate) {
        CacheMap dirty = dirtyMap;
        // dirtyMap's own metadata drives the outer walk, so values[keyIndex] is the table of the
        // owner at keys[keyIndex].
        long[] metadata = dirty.metadata;
        int maxIndex = metadata.length - 2;

        if (maxIndex >= 0) {
            for (int group = 0; ; group++) {
                long mask = metadata[group];
                long inverted = ~mask;
                long topBits = (inverted << 7) & mask & 0x8080808080808080L;

                if (topBits != 0x8080808080808080L) {
                    // As elsewhere, a group scans 8 slots and group maxIndex scans 7. A dirtyMap
                    // with metadata length 2 has maxIndex 0, so only group 0 is read, and only 7
                    // of its slots.
                    int slots = 8 - (~(group - maxIndex) >>> 31);

                    for (int i = 0; i < slots; i++) {
                        if ((mask & 0xFFL) < 128L) {
                            int keyIndex = (group << 3) + i;
                            Object dependent = dirty.keys[keyIndex];
                            KeyIntTable dependentValues = (KeyIntTable) dirty.values[keyIndex];
                            // The predicate's result is cast to Boolean and read twice below, once
                            // to unobserve and once to remove the slot.
                            Boolean predicateResult = (Boolean) predicate.invoke(dependent);

                            if (predicateResult) {
                                Object[] objects = dependentValues.keys;
                                int[] hashCodes = dependentValues.hashCodes;
                                long[] values = dependentValues.metadata;
                                int maxValueIndex = values.length - 2;

                                // An owner whose table has metadata shorter than 2 is removed
                                // without any call to removeObservation.
                                if (maxValueIndex >= 0) {
                                    for (int valueGroup = 0; ; valueGroup++) {
                                        long valueMask = values[valueGroup];
                                        long invertedValue = ~valueMask;
                                        long valueTopBits = (invertedValue << 7) & valueMask & 0x8080808080808080L;

                                        if (valueTopBits != 0x8080808080808080L) {
                                            int valueSlots = 8 - (~(valueGroup - maxValueIndex) >>> 31);

                                            for (int valueSlot = 0; valueSlot < valueSlots; valueSlot++) {
                                                if ((valueMask & 0xFFL) < 128L) {
                                                    int valueKeyIndex = (valueGroup << 3) + valueSlot;
                                                    Object dep = objects[valueKeyIndex];
                                                    int hashCode = hashCodes[valueKeyIndex];
                                                    // Each observed object loses this owner in
                                                    // pendingSet, and a derived one also loses its
                                                    // cached data once no owner is left.
                                                    removeObservation(dependent, dep);
                                                }
                                                valueMask >>= 8;
                                            }

                                            if (valueSlots != 8) break;
                                        }
                                        if (valueGroup == maxValueIndex) break;
                                    }
                                }
                            }

                            if (predicateResult) {
                                // removeAt on the current index runs only after the table walk,
                                // which read dependentValues from this same slot.
                                dirty.removeAt(keyIndex);
                            }
                        }
                        // Shifts in the next slot's byte whether or not the current owner was
                        // removed.
                        mask >>= 8;
                    }

                    if (slots != 8) break;
                }

                if (group == maxIndex) break;
            }
        }
    }
}
