package unnamed;

import java.util.Iterator;

/** Iterates the entries of a list in order; hands on to the list's own iterator. */
public final class EntryIterator implements Iterator {
    private final Iterator iterator;

    public EntryIterator(Iterable entries) {
        this.iterator = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
