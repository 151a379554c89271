/*
 * Set view over the nodes of a SynchronizedList: kind 0 gives an entry view and any other kind a
 * key view. Both views iterate with a MapNodeIterator of the same kind, share the backing size and
 * clear, and look nodes up with find(key, false).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    public final byte kind;
    public final SynchronizedList map;

    public MapViewSet(SynchronizedList synchronizedList, byte b) {
        this.kind = b;
        this.map = synchronizedList;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        MapNode node;
        switch (this.kind) {
            case 0:
                // An entry counts as present only if its key is non-null, find returns a node for
                // it, and that node's value equals the entry's value by Objects.equals. A
                // ClassCastException from find counts as absent.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                boolean z = false;
                if (key != null) {
                    try {
                        node = this.map.find(key, false);
                    } catch (ClassCastException unused) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                if ((node != null && Objects.equals(node.value, entry.getValue()) ? node : null) != null) {
                    z = true;
                }
                return z;
            default:
                // The key view delegates membership to containsKey.
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapNodeIterator(this.map, (byte) 0);
            default:
                return new MapNodeIterator(this.map, (byte) 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        MapNode node;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                if (key != null) {
                    try {
                        node = this.map.find(key, false);
                    } catch (ClassCastException unused) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                // Removal needs the same key-and-value match as contains, and only then is the
                // node removed with removeNode(node, true).
                boolean z = node != null && Objects.equals(node.value, entry.getValue());
                if (z) {
                    this.map.removeNode(node, true);
                }
                return z;
            default:
                MapNode foundNode = null;
                // A null key is never looked up, so remove(null) returns false; a
                // ClassCastException from find also leads to false.
                if (obj != null) {
                    try {
                        foundNode = this.map.find(obj, false);
                    } catch (ClassCastException unused2) {
                    }
                }
                if (foundNode != null) {
                    this.map.removeNode(foundNode, true);
                }
                return foundNode != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views return the backing size field directly, so they always report the
                // current size of the backing structure.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
