/*
 * Set view over one of three array-backed maps, with kind choosing the map type: 0 for
 * IndexedArrayMap, 1 for SortedArrayMap, any other value for KeyArrayMap. Only kind 1 writes
 * through to its map on add, remove and clear; the other kinds use AbstractSet behavior for those
 * calls. Kinds 1 and 2 answer contains by looking up the entry's key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet2 extends AbstractSet {
    public final byte kind;
    public final Map backing;

    /**
     * backing must be the map type that matches kind, or the casts below throw a
     * ClassCastException.
     */
    public MapViewSet2(Map backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public boolean add(Object o) {
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                // If the entry's key already maps to an equal value, nothing is added and the
                // method returns false.
                if (contains(entry)) {
                    return false;
                }
                ((SortedArrayMap) backing).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            }
            default:
                return super.add(o);
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 1: {
                ((SortedArrayMap) backing).clear();
                return;
            }
            default:
                super.clear();
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                Object obj = ((SortedArrayMap) backing).get(entry.getKey());
                Object value = entry.getValue();
                // Matches when the stored value is the same object or an equal one, so two nulls
                // count as a match.
                return obj == value || (obj != null && obj.equals(value));
            }
            case 2: {
                Map.Entry entry = (Map.Entry) o;
                Object obj = ((KeyArrayMap) backing).get(entry.getKey());
                Object value = entry.getValue();
                return obj == value || (obj != null && obj.equals(value));
            }
            default:
                return super.contains(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new IndexedMapIterator((IndexedArrayMap) backing);
            case 1:
                return new MapEntryIterator((SortedArrayMap) backing);
            default: {
                KeyArrayMap map = (KeyArrayMap) backing;
                return new ArrayIterator(map);
            }
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                if (!contains(entry)) {
                    return false;
                }
                ((SortedArrayMap) backing).remove(entry.getKey());
                return true;
            }
            default:
                return super.remove(o);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((IndexedArrayMap) backing).count;
            case 1:
                return ((SortedArrayMap) backing).size();
            default:
                return ((KeyArrayMap) backing).count;
        }
    }
}
