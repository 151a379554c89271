/*
 * Removes the last size slots of the current parent group, taking size from the first int
 * argument. It first releases what those slots hold, then moves the current slot position back by
 * the removed count.
 */
package unnamed;

public final class RemoveRangeOperation extends AbstractOp {
    public static final RemoveRangeOperation INSTANCE = new RemoveRangeOperation(1, 0, 2);

    @Override
    public final void execute(ByteSink args, TreeApplier applier, Buffer2 slots, Cursor2 anchors, Scratch lifecycleManager) {
        int size = args.getInt(0);
        int parent = slots.parent;
        int[] groups = slots.groups;
        int start = slots.slotStart(slots.groupToAddress(parent), groups);
        groups = slots.groups;
        int end = slots.slotEnd(slots.groupToAddress(parent + 1), groups);

        // Release the trailing slots that are about to be removed.
        for (int index = Math.max(start, end - size); index < end; ++index) {
            Object slot = slots.slots[slots.dataAddress(index)];
            // Remembered slots are passed to anchors.forget and resolve results are released; any
            // other value is simply dropped by the removal.
            if (slot instanceof RememberedSlot) {
                anchors.forget((RememberedSlot) slot);
            } else {
                if (slot instanceof ResolveResult) {
                    ((ResolveResult) slot).release();
                }
            }
        }

        // This check runs after the release loop, but a size of zero or less makes that loop
        // empty, so nothing is released before the failure.
        if (!(size > 0)) {
            ComposeInternalsKt.throwInternalError("Check failed");
        }

        parent = slots.parent;
        groups = slots.groups;
        start = slots.slotStart(slots.groupToAddress(parent), groups);
        groups = slots.groups;
        int removeStart = slots.slotEnd(slots.groupToAddress(parent + 1), groups) - size;
        // The slot bounds are recomputed here, and the removal must not begin before the group's
        // first slot.
        if (!(removeStart >= start)) {
            ComposeInternalsKt.throwInternalError("Check failed");
        }

        slots.removeSlots(removeStart, size, parent);
        int current = slots.currentSlot;
        // Only a current slot at or past the group start moves back by size.
        if (current >= start) {
            slots.currentSlot = current - size;
        }
    }

    public RemoveRangeOperation(int a, int b, int c) {
        super(a, b, c);
    }
}
