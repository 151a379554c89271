package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The code's name for kotlin.sequences' distinct iterator: the source's elements, each key (the
 * selector's value for it) only the first time it is seen (SequencesKt.distinctBy).
 */
public final class FilteringIterator implements Iterator {
    private final Iterator distinct;

    public FilteringIterator(Sequence source, Function1 keySelector) {
        this.distinct = SequencesKt.distinctBy(source, keySelector).iterator();
    }

    @Override
    public boolean hasNext() {
        return distinct.hasNext();
    }

    @Override
    public Object next() {
        return distinct.next();
    }
}
