/*
 * Set view over the keys of an ArrayBackedMap: membership tests, removals and clear go straight to
 * the map and change it, while add and addAll always throw. Iteration, equality, hashing and
 * toArray read keys by position through keyAt, so they see the map's contents at the time of the
 * call.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayBackedMap map;

    public MapKeySet(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        return this.map.containsAll(elements);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            try {
                Set set = (Set) other;
                // Equal when the sizes match and the map holds every element of other; a
                // ClassCastException or NullPointerException thrown during the check gives false
                // instead of propagating.
                if (this.map.size == set.size() && this.map.containsAll(set)) {
                    return true;
                }
                return false;
            } catch (ClassCastException ignored) {
            } catch (NullPointerException ignored) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        BaseArrayMap map = this.map;
        int h = 0;
        int s = map.size - 1;
        for (int i = s; i >= 0; i--) {
            Object key = map.keyAt(i);
            h = h + (key != null ? key.hashCode() : 0);
        }
        return h;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(this.map, (byte) 0);
    }

    @Override
    public boolean remove(Object element) {
        BaseArrayMap map = this.map;
        // indexOfKey gives a negative value for an absent key, and the map is then left untouched.
        int index = map.indexOfKey(element);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection elements) {
        return this.map.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection collection) {
        BaseArrayMap map = this.map;
        int oldSize = map.size;
        // Iterating downward keeps every index still to be visited below the one just removed.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!collection.contains(map.keyAt(i))) {
                map.removeAt(i);
            }
        }
        return oldSize != map.size;
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public Object[] toArray(Object[] dest) {
        BaseArrayMap map = this.map;
        int length = map.size;
        // A too-small array is replaced by a new one of the same component type and of exact size.
        if (dest.length < length) {
            dest = (Object[]) Array.newInstance(dest.getClass().getComponentType(), length);
        }
        for (int i = 0; i < length; i++) {
            dest[i] = map.keyAt(i);
        }
        // When dest has room to spare, one null marks the end: size 3 into length 5 sets dest[3]
        // to null and leaves dest[4] as it was.
        if (dest.length > length) {
            dest[length] = null;
        }
        return dest;
    }

    @Override
    public Object[] toArray() {
        BaseArrayMap map = this.map;
        int length = map.size;
        Object[] result = new Object[length];
        for (int index = 0; index < length; index++) {
            result[index] = map.keyAt(index);
        }
        return result;
    }
}
