/*
 * Combines a slot cache with saved-state tracking. Lookup, contains, slot provision and snapshot
 * are forwarded to a DelegateCache built over the given map and the wrapped cache. render hands
 * content to the SavedStateSaver inside a restartable composition group and runs a remembered
 * effect keyed on this object and the rendered key. Before each snapshot, saved values whose keys
 * have no registry entry are dropped from the saver, with trackedKeys supplying the keys checked.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import java.util.Map;

public final class CacheBackedState implements SlotCache, RenderCache {
    public final DelegateCache delegate;
    public final SavedStateSaver saver;
    public final CacheEntry2 trackedKeys;

    public CacheBackedState(SlotCache slotCache, Map map, SavedStateSaver savedStateSaver) {
        CompositionKey compositionKey = SharedStyleHolder.style;
        this.delegate = new DelegateCache(map, new MultiCaseFunction(slotCache, (byte) 2));
        this.saver = savedStateSaver;
        CacheEntry2 emptyEntry = EmptyHolder.EMPTY;
        // Starts empty; snapshot walks only the keys stored here.
        this.trackedKeys = new CacheEntry2();
    }

    @Override // unnamed.SlotCache
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // unnamed.RenderCache
    public final void render(final Object obj, final ComposableLambdaImpl content, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-858296452);
        int flags;
        // Each argument has its own bit field in i (6 for obj, 48 for content, 384 for this); when
        // a field is 0 the composer is asked, giving 4 or 2 for obj, 32 or 16 for content and 256
        // or 128 for this.
        if ((i & 6) == 0) {
            flags = (composerImpl.changedInstance(obj) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composerImpl.changedInstance(this) ? 256 : 128;
        }
        // Work is skipped only when flags masked with 147 equal 146, that is, bits 2, 16 and 128
        // set and bit 1 clear; otherwise the group runs.
        if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
            // Only the obj and content fields, mask 126, are passed on to the saver.
            this.saver.render(obj, content, composerImpl, flags & 126);
            boolean changed = composerImpl.changedInstance(this) | composerImpl.changedInstance(obj);
            Object remembered = composerImpl.rememberedValue();
            // The effect callback is rebuilt when this or obj changed, or when the slot is still
            // empty; otherwise the remembered instance is reused.
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ApiRequestFactory(this, obj, (byte) 24);
                composerImpl.updateRememberedValue(remembered);
            }
            ActionRunner2.runEffect(obj, (ResultCallback3) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope lets this group be recomposed alone; the lambda re-enters render with
        // the same obj, content and original i.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new RenderAction(this, obj, content, i, (byte) 13));
        }
    }

    @Override // unnamed.SlotCache
    public final SlotHandle provideSlot(String str, ValueProducer valueProducer) {
        return this.delegate.provideSlot(str, valueProducer);
    }

    @Override // unnamed.SlotCache
    public final Object lookup(String str) {
        return this.delegate.lookup(str);
    }

    @Override // unnamed.SlotCache
    public final Map snapshot() {
        // Drops saved values whose keys are no longer registered before taking the snapshot.
        CacheEntry2 entries = this.trackedKeys;
        // Keys and control words form one table: each long holds eight one-byte slot states, and a
        // byte below 128 marks a slot whose key sits at index group*8+slot.
        Object[] keys = entries.keys;
        long[] control = entries.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Groups that fail the mask test are skipped whole without reading their slots.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group but the last scans 8 slots; for the last,
                    // (~(group-lastGroup))>>>31 is 1, so 7 are scanned, and the break below then
                    // ends the loop.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 255) < 128) {
                            Object key = keys[(group << 3) + slot];
                            SavedStateSaver stateSaver = this.saver;
                            // A key that the registry no longer knows loses its saved value, so
                            // the snapshot below sees only live entries.
                            if (stateSaver.registry.get(key) == null) {
                                stateSaver.values.remove(key);
                            }
                        }
                        // Shifts the next slot's byte into the low eight bits.
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        return this.delegate.snapshot();
    }
}
