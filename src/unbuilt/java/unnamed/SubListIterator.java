/*
 * A ListIterator over a root list whose kinds 0 and 1 keep the cursor differently. Kind 1 stores
 * the cursor itself in index, and kind 0 stores the position just before it, so nextIndex agrees
 * for the same starting position. add, remove and set change the root list directly. remove and
 * set act on the element just before the cursor, which is the one the last next() returned.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class SubListIterator implements ListIterator, ListCursorContract {
    // kind 1 keeps the cursor position in index, other kinds keep the position just before it
    public final byte kind;
    public int index;
    public final List root;

    /**
     * Example: a start position of 3 stores 3 for kind 1 and 2 for kind 0, and both then report
     * nextIndex 3.
     */
    public SubListIterator(List root, int i, byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.root = root;
                this.index = i;
                break;
            default:
                this.root = root;
                this.index = i - 1;
                break;
        }
    }

    @Override
    public final void add(Object obj) {
        byte b = this.kind;
        List delegate = this.root;
        int i = this.index;
        switch (b) {
            case 0:
                // Kind 0 inserts just after index and advances onto the new element, so it sits
                // before the cursor. With index 2, the element goes in at 3, index becomes 3, and
                // next() then returns what used to be at 3.
                delegate.add(++this.index, obj);
                return;
            default:
                // Kind 1 inserts at the cursor and then steps past the new element.
                delegate.add(i, obj);
                this.index++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        int i = this.index;
        List delegate = this.root;
        switch (b) {
            case 0:
                // Kind 0 has a next element while index + 1 is still a valid position.
                if (i < delegate.size() - 1) {
                    return true;
                }
                return false;
            default:
                if (i < delegate.size()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean hasPrevious() {
        byte b = this.kind;
        int i = this.index;
        switch (b) {
            case 0:
                // For kind 0, an index of -1 means the cursor is at the start.
                if (i >= 0) {
                    return true;
                }
                return false;
            default:
                if (i > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        List delegate = this.root;
        switch (b) {
            case 0:
                // Kind 0 steps forward and then reads. Past the end, the root list's get throws
                // IndexOutOfBoundsException, so callers check hasNext first.
                int i = this.index + 1;
                this.index = i;
                return delegate.get(i);
            default:
                // Kind 1 reads at the cursor and then advances.
                int i2 = this.index;
                this.index = i2 + 1;
                return delegate.get(i2);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override
    public final Object previous() {
        byte b = this.kind;
        List delegate = this.root;
        switch (b) {
            case 0:
                // Kind 0 reads the element just before the cursor and then steps back.
                int i = this.index;
                this.index = i - 1;
                return delegate.get(i);
            default:
                int i2 = this.index - 1;
                this.index = i2;
                return delegate.get(i2);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override
    public final void remove() {
        byte b = this.kind;
        List delegate = this.root;
        int i = this.index;
        switch (b) {
            case 0:
                // Removes the element just before the cursor and steps back, so the cursor keeps
                // pointing at the same following element.
                delegate.remove(i);
                this.index--;
                return;
            default:
                // Kind 1 steps back first, then removes at the new cursor, with the same net
                // effect.
                delegate.remove(--this.index);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        byte b = this.kind;
        List delegate = this.root;
        int i = this.index;
        switch (b) {
            case 0:
                // Replaces the element just before the cursor, at index for kind 0 and at index -
                // 1 for kind 1.
                delegate.set(i, obj);
                return;
            default:
                delegate.set(i - 1, obj);
                return;
        }
    }
}
