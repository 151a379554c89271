/*
 * Wraps another iterator and changes what it yields according to the variant that each constructor
 * sets. The count field is the shared state: variant 0 uses it as the number of elements still to
 * skip, 1 as the next index and 2 as the number of elements still allowed. The grid-cell
 * constructor starts that allowance at 8. Every variant rejects remove.
 */
package unnamed;

import java.util.Iterator;

// Variant 0 skips the first count elements, 1 pairs elements with their index,
// 2 yields at most count elements.
public final class ReadOnlyIterator implements Iterator, EntryMarker {
    public final byte variant;
    public final Iterator iterator;
    public int count;

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                // Skipping is lazy: the first hasNext or next call drains up to count elements and
                // stops early if the source runs out. A count of 3 on a two-element source leaves
                // count at 1 and hasNext false.
                while (this.count > 0) {
                    Iterator it = this.iterator;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.count--;
                }
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                // Ends once count reaches 0 even if the source has more elements.
                return this.count > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                // The skip is repeated here so that calling next without hasNext still skips
                // first.
                while (this.count > 0) {
                    Iterator it = this.iterator;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.count--;
                }
                return this.iterator.next();
            case 1:
                // Indexes start at the default count of 0 and grow by one per element. A negative
                // value means the index passed Integer.MAX_VALUE, and that is reported through the
                // overflow helper.
                int i = this.count;
                this.count = i + 1;
                if (i < 0) {
                    AndroidHelpers.throwIndexOverflow();
                    throw null;
                }
                Object next = this.iterator.next();
                return new IndexedValue(i, next);
            default:
                Object element = null;
                // With no allowance left, next fails through the no-such-element helper without
                // touching the source.
                int remaining = this.count;
                if (remaining != 0) {
                    this.count = remaining - 1;
                    // The allowance drops before the read; if the source is exhausted first, the
                    // source's own next throws.
                    element = this.iterator.next();
                } else {
                    JsonRpcErrors.throwNoSuchElement();
                }
                return element;
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReadOnlyIterator(LimitedSequence limitedSequence) {
        this.variant = (byte) 0;
        this.iterator = limitedSequence.source.iterator();
        this.count = limitedSequence.count;
    }

    public ReadOnlyIterator(Iterator it) {
        this.variant = (byte) 1;
        // A null iterator fails here with NullPointerException rather than on first use.
        it.getClass();
        this.iterator = it;
    }

    public ReadOnlyIterator(GridCellSource gridCellSource) {
        this.variant = (byte) 2;
        this.count = 8;
        this.iterator = gridCellSource.cells.iterator();
    }
}
