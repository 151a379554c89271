/*
 * Mutable map over a hash tree. Edits replace rootNode with the result of node operations that
 * receive this map, and snapshot freezes the current tree into a HashMapRoot. Node calls report
 * back through this object's previousValue and size, so operations reset or read those fields
 * around each call. snapshot renews editToken whenever the tree has changed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMap implements Map, MutableMapMarker {
    public HashMapRoot root;
    public OwnershipToken editToken;
    public HashNode rootNode;
    public int size;
    public int modCount;
    public Object previousValue;

    public PersistentHashMap(HashMapRoot rootIn) {
        root = rootIn;
        editToken = new OwnershipToken((byte) 20);
        rootNode = rootIn.node;
        size = rootIn.size;
    }

    public HashMapRoot snapshot() {
        HashMapRoot current = root;
        // An unchanged tree returns the same HashMapRoot instance, so repeated snapshots without
        // edits allocate nothing.
        if (rootNode != current.node) {
            // the tree changed since the last snapshot, so later edits must not touch the shared nodes
            editToken = new OwnershipToken((byte) 20);
            current = new HashMapRoot(rootNode, size);
        }
        root = current;
        return current;
    }

    public HashMapRoot getSnapshot() {
        return snapshot();
    }

    public final void updateSize(int newSize) {
        size = newSize;
        modCount++;
    }

    @Override
    public final void clear() {
        rootNode = HashNode.EMPTY;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        return rootNode.containsKey(key, key != null ? key.hashCode() : 0, 0);
    }

    @Override
    public final Set entrySet() {
        return new MapSetView(this, (byte) 0);
    }

    @Override
    public Object get(Object key) {
        return rootNode.get(key, key != null ? key.hashCode() : 0, 0);
    }

    @Override
    public final Set keySet() {
        return new MapSetView(this, (byte) 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        // Reset first so the returned value comes only from this put, not from an earlier call.
        previousValue = null;
        rootNode = rootNode.put(key != null ? key.hashCode() : 0, key, value, 0, this);
        return previousValue;
    }

    @Override
    public final void putAll(Map map) {
        HashMapRoot other;
        // Tree-backed sources are merged node by node, and a PersistentHashMap source is
        // snapshotted first. Other maps fall back to AbstractMap.putAll, which calls put for each
        // entry.
        HashMapRoot incoming = map instanceof HashMapRoot ? (HashMapRoot) map : null;
        if (incoming != null) {
            other = incoming;
        } else {
            PersistentHashMap persistent = map instanceof PersistentHashMap ? (PersistentHashMap) map : null;
            other = null;
            if (persistent != null) {
                other = persistent.snapshot();
            }
        }
        if (other != null) {
            UpdateResult result = new UpdateResult();
            result.count = 0;
            int previous = size;
            rootNode = rootNode.putAll(other.node, 0, result, this);
            // result.count holds the keys present in both maps; for example, 3 entries plus 4 with
            // 2 shared gives 5. If nothing was new, size and modCount are left untouched.
            int mergedSize = (previous + other.size) - result.count;
            if (previous != mergedSize) {
                updateSize(mergedSize);
                return;
            }
            return;
        }
        super.putAll(map);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int previous = size;
        HashNode node = rootNode.removeEntry(key != null ? key.hashCode() : 0, key, value, 0, this);
        // A null result from removal becomes EMPTY, so rootNode stays non-null for later calls.
        rootNode = node != null ? node : HashNode.EMPTY;
        // The node call updates size through this map, so a changed size means the key was present
        // with that value.
        return previous != size;
    }

    @Override
    public Object remove(Object key) {
        previousValue = null;
        HashNode node = rootNode.removeKey(key != null ? key.hashCode() : 0, key, 0, this);
        rootNode = node != null ? node : HashNode.EMPTY;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Collection values() {
        return new MapView2(this, (byte) 1);
    }
}
