/*
 * Map entry handed out by an EntryIterator: it copies the key and value of the iterator's current
 * entry at construction. setValue writes through to the iterator's MapHolder and keeps its own
 * copy in step.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class EntryWrapper implements Map.Entry, KeyedMarker {
    public final Object key;
    public Object value;
    public final EntryIterator iterator;

    public EntryWrapper(EntryIterator entryIterator) {
        this.iterator = entryIterator;
        Map.Entry entry = entryIterator.current;
        // getClass() makes construction throw NullPointerException when the iterator has no
        // current entry.
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entry2 = entryIterator.current;
        entry2.getClass();
        this.value = entry2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        EntryIterator entryIterator = this.iterator;
        MapHolder mapHolder = entryIterator.map;
        // Writes only while the map's modCount still equals the iterator's expectedModCount;
        // otherwise nothing changes and ConcurrentModificationException is thrown. On success it
        // returns the previously cached value, not a value read from the map.
        if (mapHolder.header().modCount == entryIterator.expectedModCount) {
            Object obj2 = this.value;
            mapHolder.put(this.key, obj);
            this.value = obj;
            return obj2;
        }
        throw new ConcurrentModificationException();
    }
}
