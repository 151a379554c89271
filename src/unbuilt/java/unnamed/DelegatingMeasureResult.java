/*
 * Wraps another ResizableItem, plus, and passes every size, callback and property getter straight
 * to it whatever the kind. update stores the index in the SubcompositionState before calling
 * fallback.update: as postLookaheadIndex for kind 0 and as currentIndex for other kinds.
 * Afterwards, kind 0 removes precomposed slots whose keys are not among the first
 * postLookaheadIndex composed ids and then disposes from currentIndex. Other kinds dispose from
 * currentIndex only when the root has no lookahead root.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureResult implements ResizableItem {
    public final byte kind;
    public final SubcompositionState cache;
    /**
     * Index that update writes into the state: postLookaheadIndex for kind 0, currentIndex
     * otherwise.
     */
    public final int delegate;
    /**
     * Item whose update runs inside this update, after the index has been stored.
     */
    public final ResizableItem fallback;
    /**
     * Item that answers all the getters.
     */
    public final ResizableItem plus;

    public DelegatingMeasureResult(ResizableItem resizableItem, SubcompositionState state, int index, ResizableItem resizableItem2, byte kind) {
        this.kind = kind;
        this.cache = state;
        this.delegate = index;
        this.fallback = resizableItem2;
        this.plus = resizableItem;
    }

    @Override
    public final int getHeight() {
        // Both branches forward to plus, so kind never changes a getter's result.
        switch (this.kind) {
            case 0:
                return this.plus.getHeight();
            default:
                return this.plus.getHeight();
        }
    }

    @Override
    public final Function1 getOnClick() {
        switch (this.kind) {
            case 0:
                return this.plus.getOnClick();
            default:
                return this.plus.getOnClick();
        }
    }

    @Override
    public final Function1 getOnDismiss() {
        switch (this.kind) {
            case 0:
                return this.plus.getOnDismiss();
            default:
                return this.plus.getOnDismiss();
        }
    }

    @Override
    public final Function2 getOnLongClick() {
        switch (this.kind) {
            case 0:
                return this.plus.getOnLongClick();
            default:
                return this.plus.getOnLongClick();
        }
    }

    @Override
    public final Map getProperties() {
        switch (this.kind) {
            case 0:
                return this.plus.getProperties();
            default:
                return this.plus.getProperties();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return this.plus.getWidth();
            default:
                return this.plus.getWidth();
        }
    }

    @Override
    public final void update() {
        switch (this.kind) {
            case 0:
                SubcompositionState state = this.cache;
                // The pruning below compares positions against state.postLookaheadIndex as it
                // stands after fallback.update.
                state.postLookaheadIndex = this.delegate;
                this.fallback.update();
                SlotList slotList = state.composedSlotIds;
                CacheMap cacheMap = state.precomposedSlots;
                // precomposedSlots keeps one control byte per slot, eight to a long. A byte below
                // 128 (high bit clear) marks an occupied slot, and the low byte is tested before
                // each shift right by 8.
                long[] metadata = cacheMap.metadata;
                // The scan covers groups 0 through metadata.length - 2.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // groups without any occupied slot are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before the last scans 8 slots and the last scans 7. With
                            // lastGroup 3, group 1 gives ~(-2) >>> 31 = 0 and 8 slots, while group
                            // 3 gives ~0 >>> 31 = 1 and 7 slots.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = cacheMap.keys[index];
                                    Callback2 callback2 = (Callback2) cacheMap.values[index];
                                    int position = slotList.indexOf(key);
                                    // A key is dropped when it is absent from composedSlotIds or
                                    // sits at or beyond postLookaheadIndex. With
                                    // postLookaheadIndex 3, a key at position 1 stays, and a key
                                    // at position 5 or not found is removed.
                                    if (position < 0 || position >= state.postLookaheadIndex) {
                                        // The key's cell in composedSlotIds is overwritten with
                                        // the EMPTY sentinel rather than removed, so later
                                        // positions keep their indices.
                                        if (position >= 0) {
                                            Object removed = Sentinels.EMPTY;
                                            Object[] content = slotList.content;
                                            Object previous = content[position];
                                            content[position] = removed;
                                        }
                                        // dispose runs only when the key was still in activeSlots.
                                        if (state.activeSlots.remove(key)) {
                                            callback2.dispose();
                                        }
                                        // The cache entry is removed whether or not dispose ran.
                                        cacheMap.removeValueAt(index);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so the loop ends after
                            // it.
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
                // Once pruning is done, slots from currentIndex onward are disposed.
                state.disposeFrom(state.currentIndex);
                return;
            default:
                SubcompositionState state2 = this.cache;
                state2.currentIndex = this.delegate;
                this.fallback.update();
                // When a lookahead root exists, this branch disposes nothing.
                if (state2.root.lookaheadRoot == null) {
                    state2.disposeFrom(state2.currentIndex);
                    return;
                }
                return;
        }
    }
}
