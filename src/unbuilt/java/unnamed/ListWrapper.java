/*
 * Works by translating every index through ReversedIndices before it reaches the delegate, so
 * reads and writes go straight through to the wrapped ArrayList and no copy is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

// Reversed view over the wrapped list.
public final class ListWrapper extends AbstractList2 {
    public final ArrayList delegate;

    public ListWrapper(ArrayList delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final int count() {
        // The view always has exactly the delegate's size.
        return this.delegate.size();
    }

    @Override
    public final void add(int i, Object obj) {
        // Insertion translates with positionIndex, while get, set and removeAt translate with
        // elementIndex.
        this.delegate.add(ReversedIndices.positionIndex(i, this), obj);
    }

    @Override
    public final Object removeAt(int i) {
        return this.delegate.remove(ReversedIndices.elementIndex(i, this));
    }

    @Override
    public final void clear() {
        // Clearing needs no index translation.
        this.delegate.clear();
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(ReversedIndices.elementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        // Iterators are built over this wrapper, so they go through the same translated index
        // methods.
        return new AbstractListMutableIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new AbstractListMutableIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new AbstractListMutableIterator(this, i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.delegate.set(ReversedIndices.elementIndex(i, this), obj);
    }
}
