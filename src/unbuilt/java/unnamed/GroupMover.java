package unnamed;

import java.util.ArrayList;

/**
 * Moves the group found a given number of sibling groups after the current group to the
 * current group's position.
 */
public final class GroupMover extends AbstractOp {
    public static final GroupMover DEFAULT = new GroupMover(1, 0, 2);

    public GroupMover(int size, int location, int key) {
        super(size, location, key);
    }

    @Override
    public final void execute(ByteSink ms, Applier2 applier, Buffer2 buffer, Cursor2 stack, Scratch after) {
        // This is the number of sibling groups to skip; 0 leaves the table unchanged.
        int index = ms.getInt(0);
        if (buffer.insertCount != 0) {
            ComposeInternalsKt.throwInternalError("Cannot move a group while inserting");
        }
        if (index < 0) {
            ComposeInternalsKt.throwInternalError("Parameter offset is out of bounds");
        }
        if (index == 0) {
            return;
        }
        int start = buffer.currentGroup;
        int parent = buffer.parent;
        int end = buffer.currentGroupEnd;

        // Skip [index] sibling groups to find the group to move
        int groupToMove = start;
        int[] groups = buffer.groups;

        for (; index > 0; index--) {
            // Each group record is 5 ints and field 3 holds the group size, so adding it steps to
            // the next sibling.
            groupToMove = groupToMove + groups[(buffer.groupIndexToAddress(groupToMove) * 5) + 3];
            if (groupToMove > end) {
                ComposeInternalsKt.throwInternalError("Parameter offset is out of bounds");
            }
        }

        // Size of the group to move
        int moveLen = groups[(buffer.groupIndexToAddress(groupToMove) * 5) + 3];

        // Slot index the moved data goes to
        int destinationSlot = buffer.dataIndex(buffer.groupIndexToAddress(buffer.currentGroup), groups);

        // Data range of the group to move
        int dataStart = buffer.dataIndex(buffer.groupIndexToAddress(groupToMove), groups);
        int movedGroup = groupToMove + moveLen;
        int dataEnd = buffer.dataIndex(buffer.groupIndexToAddress(movedGroup), groups);
        int moveDataLen = dataEnd - dataStart;

        // Make room for the slots and groups at the destination
        buffer.insertSlots(moveDataLen, Math.max(buffer.currentGroup - 1, 0));
        buffer.insertGroups(moveLen);

        // After the insert the group to move starts at movedGroup; copy its group records
        groups = buffer.groups;
        int sourceAddress = buffer.groupIndexToAddress(movedGroup) * 5;
        ByteArrays.copyRange(buffer.groupIndexToAddress(start) * 5, groups, sourceAddress, moveLen * 5 + sourceAddress, groups);

        // Copy the slots of the moved group
        if (moveDataLen > 0) {
            Object[] slots = buffer.slots;
            int from = buffer.dataIndexToAddress(dataStart + moveDataLen);
            System.arraycopy(slots, from, slots, destinationSlot, buffer.dataIndexToAddress(dataEnd + moveDataLen) - from);
        }

        // Point the copied groups at their new slot locations
        int newDataStart = dataStart + moveDataLen;
        // Subtracting this rebases copied data indices onto the destination, e.g. dataStart 30, 4
        // slots and destination 10 give 34 - 10 = 24.
        int dataDelta = newDataStart - destinationSlot;
        int gapStart = buffer.slotsGapStart;
        int gapLen = buffer.slotsGapLen;
        int capacity = buffer.slots.length;
        int gapOwner = buffer.slotsGapOwner;
        int groupsEnd = start + moveLen;

        for (int group = start; group < groupsEnd; group++) {
            int address = buffer.groupIndexToAddress(group);
            int anchor = Buffer2.dataIndexToDataAnchor(buffer.dataIndex(address, groups) - dataDelta, gapOwner < address ? 0 : gapStart, gapLen, capacity);

            groups[(address * 5) + 4] = Buffer2.dataIndexToDataAnchor(anchor, buffer.slotsGapStart, buffer.slotsGapLen, buffer.slots.length);
        }

        // Collect the anchors inside the moved group
        int movedEnd = movedGroup + moveLen;
        int size = buffer.getSize();
        int anchorIndex = SlotTableIndex.locationOf(buffer.anchors, movedGroup, size);
        ArrayList<Anchor2> moved = new ArrayList<Anchor2>();
        if (anchorIndex >= 0) {
            while (anchorIndex < buffer.anchors.size()) {
                Anchor2 anchor = buffer.anchors.get(anchorIndex);
                int location = buffer.anchorIndex(anchor);
                // Anchors are kept sorted by location, so the first one outside the moved range
                // ends the scan.
                if (location < movedGroup || location >= movedEnd) break;
                moved.add(anchor);
                // The index is not advanced because removal shifts the next anchor into it.
                buffer.anchors.remove(anchorIndex);
            }
        }

        // Re-insert them at their new locations
        int moveDelta = start - movedGroup;
        int count = moved.size();

        for (int n = 0; n < count; n++) {
            Anchor2 anchor = moved.get(n);
            int location = buffer.anchorIndex(anchor) + moveDelta;

            if (location >= buffer.groupGapStart) {
                // Locations at or past the group gap are stored as a negative distance from the
                // end, e.g. size 100 and location 90 give -10.
                anchor.location = -(size - location);
            } else {
                anchor.location = location;
            }

            int insertAt = SlotTableIndex.locationOf(buffer.anchors, location, size);
            buffer.anchors.add(insertAt, anchor);
        }

        // Remove the old copy of the group
        boolean removesAnchors = buffer.removeGroups(movedGroup, moveLen);

        if (removesAnchors) {
            ComposeInternalsKt.throwInternalError("Unexpectedly removed anchors");
        }

        buffer.fixParentAnchorsFor(parent, buffer.currentGroupEnd, start);

        // Remove the old slots last
        if (moveDataLen > 0) {
            buffer.removeSlots(newDataStart, moveDataLen, movedGroup - 1);
        }
    }
}
