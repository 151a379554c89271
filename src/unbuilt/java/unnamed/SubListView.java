/*
 * Gives a live List view of the backing list's elements from offset up to, but not including, end.
 * Every index given to the view has offset added. Every add or remove through the view goes to the
 * backing list and moves end by the same count. end changes only through this view's own methods,
 * so it stays accurate only while the backing list is changed through the view. mode picks one of
 * two range-check helpers and the iterator mode; in mode 0, several methods also call getClass on
 * their argument, which throws NullPointerException on null before any change. subList stacks a
 * new view on this one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, RandomAccessMarker {
    /**
     * Any value other than 0 acts as 1: each switch has only case 0 and default, and the default
     * branch hands 1 to iterators and sub-views.
     */
    public final byte mode;
    public final List list;
    /**
     * Start index in the backing list, fixed for the view's life.
     */
    public final int offset;
    /**
     * Exclusive end index in the backing list; the size is end minus offset.
     */
    public int end;

    public SubListView(List list, int i, int i2, byte b) {
        this.mode = b;
        this.list = list;
        this.offset = i;
        this.end = i2;
    }

    public final void add(int i, Object obj) {
        switch (this.mode) {
            case 0:
                // i is not checked against this view's size; only offset is added. For example,
                // with offset 2 and end 5, add(1, x) inserts at backing index 3 and end becomes 6.
                this.list.add(i + this.offset, obj);
                this.end++;
                return;
            default:
                this.list.add(i + this.offset, obj);
                this.end++;
                return;
        }
    }

    public final boolean addAll(int i, Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                // end grows by collection.size(), and the result is true for any non-empty
                // collection.
                this.list.addAll(i + this.offset, collection);
                int i2 = this.end;
                this.end = collection.size() + i2;
                return collection.size() > 0;

            default:
                this.list.addAll(i + this.offset, collection);
                i2 = collection.size();
                this.end += i2;
                return i2 > 0;
        }
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
                int i = this.offset;
                // Removes from the last element back to offset, so each removal leaves the indices
                // still to be removed unchanged. For example, offset 2 and end 5 remove backing
                // indices 4, 3 and 2, and end is set to 2.
                int i2 = this.end - 1;
                if (i <= i2) {
                    while (true) {
                        this.list.remove(i2);
                        if (i2 == i) {
                            break;
                        }
                        i2--;
                    }
                }
                this.end = i;
                return;
            default:
                i = this.offset;
                i2 = this.end - 1;
                if (i <= i2) {
                    while (true) {
                        this.list.remove(i2);
                        if (i2 == i) {
                            break;
                        }
                        i2--;
                    }
                }
                this.end = i;
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                int index = this.offset;
                int end = this.end;
                while (true) {
                    if (index < end) {
                        // Only backing indices offset to end - 1 are scanned, and the scan stops
                        // at the first element areEqual matches.
                        if (Objects2.areEqual(this.list.get(index), obj)) {
                            return true;
                        }
                        index++;
                    } else {
                        return false;
                    }
                }

            default:
                index = this.offset;
                end = this.end;
                while (true) {
                    if (index < end) {
                        if (Objects2.areEqual(this.list.get(index), obj)) {
                            return true;
                        }
                        index++;
                    } else {
                        return false;
                    }
                }
        }
    }

    public final boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Each element of the argument costs a full range scan; an empty argument
                    // gives true.
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
            default:
                it = collection.iterator();
                while (it.hasNext()) {
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

    public final Object get(int i) {
        switch (this.mode) {
            case 0:
                // The index is checked against this view before offset is added for the backing
                // read.
                IndexRangeChecks.checkElementIndex(i, this);
                return this.list.get(i + this.offset);
            default:
                ViewRangeChecks.checkElementIndex(i, this);
                return this.list.get(i + this.offset);
        }
    }

    public final int indexOf(Object obj) {
        switch (this.mode) {
            case 0:
                int i = this.offset;
                int end = this.end;
                for (int i2 = i; i2 < end; i2++) {
                    if (Objects2.areEqual(this.list.get(i2), obj)) {
                        // The result is relative to the view: offset 3 with a match at backing
                        // index 5 gives 2. The result is -1 when nothing in range matches.
                        return i2 - i;
                    }
                }
                return -1;

            default:
                i = this.offset;
                end = this.end;
                for (int i2 = i; i2 < end; i2++) {
                    if (Objects2.areEqual(this.list.get(i2), obj)) {
                        return i2 - i;
                    }
                }
                return -1;
        }
    }

    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.end == this.offset;
            default:
                return this.end == this.offset;
        }
    }

    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Iterators start at 0 and carry this view's mode as 0 or 1.
                Iterator iterator = new SubListIterator(this, 0, (byte) 0);
                return iterator;
            default:
                iterator = new SubListIterator(this, 0, (byte) 1);
                return iterator;
        }
    }

    public final int lastIndexOf(Object obj) {
        switch (this.mode) {
            case 0:
                int i = this.offset;
                // Scans from end - 1 down to offset, so the last match in range is found first;
                // the result is relative to offset.
                for (int i2 = this.end - 1; i <= i2; i2--) {
                    if (Objects2.areEqual(this.list.get(i2), obj)) {
                        return i2 - i;
                    }
                }
                return -1;

            default:
                i = this.offset;
                for (int i2 = this.end - 1; i <= i2; i2--) {
                    if (Objects2.areEqual(this.list.get(i2), obj)) {
                        return i2 - i;
                    }
                }
                return -1;
        }
    }

    public final ListIterator listIterator() {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = new SubListIterator( this, 0, (byte) 0);
                return listIterator;
            default:
                listIterator = new SubListIterator(this, 0, (byte) 1);
                return listIterator;
        }
    }

    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                int i = this.offset;
                int end = this.end;
                while (i < end) {
                    if (Objects2.areEqual(this.list.get(i), obj)) {
                        // Only the first match in range is removed, and end drops by one.
                        this.list.remove(i);
                        this.end--;
                        return true;
                    }
                    i++;
                }
                return false;

            default:
                i = this.offset;
                end = this.end;
                while (i < end) {
                    if (Objects2.areEqual(this.list.get(i), obj)) {
                        this.list.remove(i);
                        this.end--;
                        return true;
                    }
                    i++;
                }
                return false;
        }
    }

    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                int i = this.end;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Calls remove once per element of the argument, so each occurrence there
                    // removes at most one match. A view holding a, a keeps one a after removeAll
                    // of a list holding a single a. The result is true when end changed.
                    remove(it.next());
                }
                return i != this.end;

            default:
                i = this.end;
                it = collection.iterator();
                while (it.hasNext()) {
                    remove(it.next());
                }
                return i != this.end;
        }
    }

    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                int i = this.end;
                int i2 = this.offset;
                // Walks from end - 1 down to offset, so a removal never shifts the indices still
                // to be visited; each removal lowers end by one.
                for (int i3 = i - 1; i2 <= i3; i3--) {
                    if (!collection.contains(this.list.get(i3))) {
                        this.list.remove(i3);
                        this.end--;
                    }
                }
                return i != this.end;

            default:
                i = this.end;
                i2 = this.offset;
                for (int i3 = i - 1; i2 <= i3; i3--) {
                    if (!collection.contains(this.list.get(i3))) {
                        this.list.remove(i3);
                        this.end--;
                    }
                }
                return i != this.end;
        }
    }

    public final Object set(int i, Object obj) {
        switch (this.mode) {
            case 0:
                IndexRangeChecks.checkElementIndex(i, this);
                // Replaces the element at backing index offset plus i and returns the old one; the
                // size does not change.
                return this.list.set(i + this.offset, obj);
            default:
                ViewRangeChecks.checkElementIndex(i, this);
                return this.list.set(i + this.offset, obj);
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return this.end - this.offset;
            default:
                return this.end - this.offset;
        }
    }

    public final List subList(int i, int i2) {
        switch (this.mode) {
            case 0:
                IndexRangeChecks.checkRangeIndexes(this, i, i2);
                // The new view's bounds are relative to this view, because it reads and writes
                // through this view's methods. With this offset 2, subList(1, 3) covers backing
                // indices 3 and 4, and edits through it move both end values.
                return new SubListView(this, i, i2, (byte) 0);
            default:
                ViewRangeChecks.checkRangeIndexes(this, i, i2);
                return new SubListView(this, i, i2, (byte) 1);
        }
    }

    public final Object[] toArray(Object[] objArr) {
        switch (this.mode) {
            case 0:
                objArr.getClass();
                // Mode 0 rejects a null array before ArrayUtils copies the view's elements.
                return ArrayUtils.toTypedArray(this, objArr);
            default:
                return ArrayUtils.toTypedArray(this, objArr);
        }
    }

    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                return ArrayUtils.toObjectArray(this);
            default:
                return ArrayUtils.toObjectArray(this);
        }
    }

    public final ListIterator listIterator(int i) {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = new SubListIterator(this, i, (byte) 0);
                return listIterator;
            default:
                listIterator = new SubListIterator(this, i, (byte) 1);
                return listIterator;
        }
    }

    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                // Inserts at backing index end and then increments end, so the element lands right
                // after the view's last element even when the backing list continues past it.
                this.list.add(this.end++, obj);
                return true;
            default:
                this.list.add(this.end++, obj);
                return true;
        }
    }

    public final boolean addAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                // Inserts at backing index end, so backing elements after the view move right; end
                // grows by collection.size().
                this.list.addAll(this.end, collection);
                int i = this.end;
                this.end = collection.size() + i;
                return collection.size() > 0;

            default:
                this.list.addAll(this.end, collection);
                i = collection.size();
                this.end += i;
                return i > 0;
        }
    }

    public final Object remove(int i) {
        switch (this.mode) {
            case 0:
                IndexRangeChecks.checkElementIndex(i, this);
                // After the check, backing index offset plus i is removed and the view shrinks by
                // one.
                Object remove = this.list.remove(i + this.offset);
                this.end--;
                return remove;
            default:
                ViewRangeChecks.checkElementIndex(i, this);
                remove = this.list.remove(i + this.offset);
                this.end--;
                return remove;
        }
    }
}
