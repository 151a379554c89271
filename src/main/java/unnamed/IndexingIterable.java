package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's IndexingIterable (what withIndex() returns) under the code's name: it hands on to the
 * real one over the same iterator factory, its iterator as the code's {@link IndexingIterator}.
 */
public final class IndexingIterable implements Iterable<IndexedValue> {
    public final kotlin.collections.IndexingIterable delegate;
    public final byte kind;

    public IndexingIterable(Function0 iteratorFactory, byte kind) {
        this.delegate = new kotlin.collections.IndexingIterable(iteratorFactory);
        this.kind = kind;
    }

    @Override
    public IndexingIterator iterator() {
        return new IndexingIterator(delegate.iterator());
    }
}
