/*
 * Iterates the top-level groups between start and end of a GroupTable, jumping over each group's
 * nested content by its size, and refuses removal. The table version is captured at construction
 * and checked on each next call, so a change during iteration throws. Construction also fails
 * while the table is being written.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyRangeIterator implements Iterator, EntryMarker {
    public final GroupTable collection;
    public final int end;
    public int index;
    public final int version;

    public ReadOnlyRangeIterator(GroupTable table, int start, int end) {
        this.collection = table;
        this.end = end;
        this.index = start;
        this.version = table.version;
        if (table.writing) {
            SlotTableIndex.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // hasNext only compares positions; a version change is detected only in next.
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        GroupTable table = this.collection;
        int currentVersion = table.version;
        int expectedVersion = this.version;
        if (currentVersion != expectedVersion) {
            SlotTableIndex.throwConcurrentModification();
        }
        // Example: a group at index 4 with size 3 moves the index to 7, skipping the slots nested
        // inside it.
        int current = this.index;
        // each group takes 5 ints; slot 3 holds the group's size
        this.index = table.groups[(current * 5) + 3] + current;
        return new GroupEntry(table, current, expectedVersion);
    }

    @Override
    public final void remove() {
        // Removal always throws, because the iterator is read-only over the table.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
