/*
 * Iterates one of three sources chosen by sourceType. For 0 it walks an Object array through
 * EntryIterator. For 1 it calls a ValueProducer for a fresh iterator and wraps it in
 * ReadOnlyIterator. For any other value it defers to a KeyIterator's own iterator().
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterable implements Iterable, EntryMarker {

    public final byte sourceType;
    public final Object source;

    public MultiSourceIterable(Object source, byte sourceType) {
        this.sourceType = sourceType;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        byte type = this.sourceType;
        Object src = this.source;

        switch (type) {
            case 0: {
                Object[] array = (Object[]) src;
                return new EntryIterator(array);
            }
            case 1: {
                ValueProducer producer = (ValueProducer) src;
                // The producer is called again on every iterator() call, so each iteration starts
                // from whatever iterator it returns at that moment.
                Iterator produced = (Iterator) producer.produce();
                return new ReadOnlyIterator(produced);
            }
            default: {
                KeyIterator iter = (KeyIterator) src;
                return iter.iterator();
            }
        }
    }
}
