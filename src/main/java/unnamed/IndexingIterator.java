package unnamed;

import java.util.Iterator;

/**
 * Kotlin's IndexingIterator under the code's name: it hands on to the real one, each element as
 * the code's {@link IndexedValue} (index and value as fields).
 */
public final class IndexingIterator implements Iterator<IndexedValue> {
    public final Iterator<kotlin.collections.IndexedValue> delegate;

    public IndexingIterator(Iterator<kotlin.collections.IndexedValue> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public IndexedValue next() {
        kotlin.collections.IndexedValue next = delegate.next();
        return new IndexedValue(next.getIndex(), next.getValue());
    }
}
