/*
 * Handles drag steps for reordering a list along one axis: mode 0 follows the horizontal part of
 * each delta, and any other mode follows the vertical part. Each call consumes the pointer change
 * and adds the delta to position. When the dragged index has a known offset and size, the call
 * then compares the dragged item's center with the centers of its neighbours. Passing a
 * neighbour's center moves the item one slot in items and shifts position back by the neighbour's
 * length, so the item does not jump. It then updates dragState to the new index and sends event 9
 * to the listener. Only the vertical mode also rewrites offsets after a swap, and sizes is only
 * read.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ReorderHandler implements Function2 {
    public final byte mode;
    /**
     * Start of each item along the drag axis, keyed by list index.
     */
    public final MapHolder offsets;
    /**
     * Length of each item along the drag axis, keyed by list index.
     */
    public final MapHolder sizes;
    public final SnapshotStateList items;
    public final ReorderListener listener;
    /**
     * Displacement of the dragged item from the start of its current slot, read through
     * ConnectionInfo.
     */
    public final ConnectionWrapper position;
    /**
     * Index of the dragged item; a negative value skips every swap check, so only position moves.
     */
    public final IntProperty dragState;

    public ReorderHandler(MapHolder offsets, MapHolder sizes, SnapshotStateList items, ReorderListener listener, ConnectionWrapper position, IntProperty dragState, byte mode) {
        this.mode = mode;
        this.offsets = offsets;
        this.sizes = sizes;
        this.items = items;
        this.listener = listener;
        this.position = position;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(Object pointer, Object delta) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        ReorderListener listener = this.listener;
        ConnectionWrapper position = this.position;
        IntProperty dragState = this.dragState;
        SnapshotStateList items = this.items;
        MapHolder sizes = this.sizes;
        MapHolder offsets = this.offsets;
        switch (mode) {
            case 0: {
                PointerInputChange sample = (PointerInputChange) pointer;
                Offset amount = Offset.from(delta);
                sample.getClass();
                // Marks the change consumed, so other Compose pointer handlers treat this drag as
                // taken.
                sample.consume();
                ConnectionInfo current = (ConnectionInfo) position;
                float start = current.getFloatValue();
                // Horizontal drag: x is stored in the upper 32 bits.
                ColorFactory.setFloatValue(position, Float.intBitsToFloat((int) (amount.packedXY >> 32)) + start);
                ParcelableMutableInt dragIndex = (ParcelableMutableInt) dragState;
                int index = dragIndex.getValue();
                if (index >= 0) {
                    // If the dragged index has no recorded offset or size, the call ends after
                    // moving position.
                    Float itemOffset = (Float) offsets.get(index);
                    if (itemOffset != null) {
                        float offsetValue = itemOffset;
                        Float itemSize = (Float) sizes.get(index);
                        if (itemSize != null) {
                            // center is the item's resting middle, and draggedCenter adds the drag
                            // so far; for example, offset 0, size 40 and position 55 give 20 and
                            // 75.
                            float center = itemSize / 2.0F + offsetValue;
                            float draggedCenter = current.getFloatValue() + center;
                            // Swap with the next item once the dragged center passes its middle.
                            if (index < items.size() - 1) {
                                int next = index + 1;
                                Float nextOffset = (Float) offsets.get(next);
                                // A neighbour with no recorded offset or size counts as 0 for that
                                // value.
                                float nextStart = nextOffset != null ? nextOffset.floatValue() : 0.0F;
                                Float nextSize = (Float) sizes.get(next);
                                float nextLength;
                                if (nextSize != null) {
                                    nextLength = nextSize;
                                } else {
                                    nextLength = 0.0F;
                                }
                                // With the next item at offset 40 and size 60 its middle is 70, so
                                // a draggedCenter of 75 swaps and one of 55 would not.
                                if (draggedCenter > nextLength / 2.0F + nextStart) {
                                    // Removing at index and then inserting at next swaps the two;
                                    // for example, [A, B, C] with A dragged at 0 gives [B, A, C].
                                    items.add(next, (DraggableItem) items.remove(index));
                                    // Continuing the example, position 55 becomes 55 - 60 = -5,
                                    // measured from the slot the item now occupies.
                                    ColorFactory.setFloatValue(position, current.getFloatValue() - nextLength);
                                    dragIndex.setValue(next);
                                    ((ReorderListenerImpl) listener).onEvent(9);
                                }
                            }
                            // Swap with the previous item once the dragged center passes its middle.
                            if (index > 0) {
                                // This check uses the index read at the start of the call, even if
                                // the forward swap above already ran.
                                int previous = index - 1;
                                Float previousOffset = (Float) offsets.get(previous);
                                float previousStart = previousOffset != null ? previousOffset.floatValue() : 0.0F;
                                Float previousSize = (Float) sizes.get(previous);
                                float previousLength;
                                if (previousSize != null) {
                                    previousLength = previousSize;
                                } else {
                                    previousLength = 0.0F;
                                }
                                if (draggedCenter < previousLength / 2.0F + previousStart) {
                                    items.add(previous, (DraggableItem) items.remove(index));
                                    // Position grows by the previous item's length, mirroring the
                                    // forward case.
                                    ColorFactory.setFloatValue(position, current.getFloatValue() + previousLength);
                                    dragIndex.setValue(previous);
                                    ((ReorderListenerImpl) listener).onEvent(9);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                PointerInputChange sample = (PointerInputChange) pointer;
                Offset amount = Offset.from(delta);
                sample.getClass();
                sample.consume();
                List fontSources = ComposeNetworkUi.monoFontSources;
                ConnectionInfo current = (ConnectionInfo) position;
                float start = current.getFloatValue();
                // Vertical drag: y is stored in the lower 32 bits.
                ComposeNetworkUi.setProgress(position, Float.intBitsToFloat((int) (amount.packedXY & 0xffffffffL)) + start);
                ParcelableMutableInt dragIndex = (ParcelableMutableInt) dragState;
                int index = dragIndex.getValue();
                if (index >= 0) {
                    Float itemOffset = (Float) offsets.get(index);
                    if (itemOffset != null) {
                        float offsetValue = itemOffset;
                        Float itemSize = (Float) sizes.get(index);
                        if (itemSize != null) {
                            float center = itemSize / 2.0F + offsetValue;
                            float draggedCenter = current.getFloatValue() + center;
                            if (index < items.size() - 1) {
                                int next = index + 1;
                                Float nextOffset = (Float) offsets.get(next);
                                float nextStart = nextOffset != null ? nextOffset.floatValue() : 0.0F;
                                Float nextSize = (Float) sizes.get(next);
                                float nextLength;
                                if (nextSize != null) {
                                    nextLength = nextSize;
                                } else {
                                    nextLength = 0.0F;
                                }
                                if (draggedCenter > nextLength / 2.0F + nextStart) {
                                    items.add(next, (DraggableItem) items.remove(index));
                                    ComposeNetworkUi.setProgress(position, current.getFloatValue() - nextLength);
                                    // In the example, offsets[0] keeps 0 and offsets[1] becomes 0
                                    // + 60 = 60, so slot start plus position is still 60 - 5 = 55.
                                    offsets.put(index, itemOffset);
                                    offsets.put(next, nextLength + offsetValue);
                                    dragIndex.setValue(next);
                                    ((ReorderListenerImpl) listener).onEvent(9);
                                }
                            }
                            if (index > 0) {
                                int previous = index - 1;
                                Float previousOffset = (Float) offsets.get(previous);
                                float previousStart = previousOffset != null ? previousOffset.floatValue() : 0.0F;
                                Float previousSize = (Float) sizes.get(previous);
                                float previousLength;
                                if (previousSize != null) {
                                    previousLength = previousSize;
                                } else {
                                    previousLength = 0.0F;
                                }
                                if (draggedCenter < previousLength / 2.0F + previousStart) {
                                    items.add(previous, (DraggableItem) items.remove(index));
                                    ComposeNetworkUi.setProgress(position, current.getFloatValue() + previousLength);
                                    // The item's new slot starts one previous length earlier; for
                                    // example, offset 100 with a previous length of 30 gives 70,
                                    // while offsets[index] keeps itemOffset.
                                    offsets.put(previous, offsetValue - previousLength);
                                    offsets.put(index, itemOffset);
                                    dragIndex.setValue(previous);
                                    ((ReorderListenerImpl) listener).onEvent(9);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
