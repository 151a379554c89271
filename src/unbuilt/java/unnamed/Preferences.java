/*
 * Keeps preference values in an insertion-ordered map keyed by PreferenceKey, with a freeze flag
 * that remove and put check first. Byte arrays are copied on the way in and out, and sets are
 * rebuilt through CollectionUtils.toSet and wrapped unmodifiable before storing. asMap, get,
 * equals and hashCode all treat byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Preferences {

    public final LinkedHashMap map;

    /**
     * Holds an AtomicBoolean in its target field; true means the preferences are frozen.
     */
    public final DiscoveryAdapter frozen;

    public Preferences(LinkedHashMap linkedHashMap, boolean z) {
        this.map = linkedHashMap;
        DiscoveryAdapter lockStack = new DiscoveryAdapter();
        lockStack.target = new AtomicBoolean(z);
        this.frozen = lockStack;
    }

    public final Map asMap() {
        Iterable<Map.Entry> iterable = (Iterable) this.map.entrySet();
        // Initial capacity is MapUtils.capacityFor of the entry count, with 10 given as the
        // fallback size, and is raised to at least 16.
        int i = MapUtils.capacityFor(CollectionExtensions.collectionSizeOr(iterable, 10));
        if (i < 16) {
            i = 16;
        }
        Map linkedHashMap = new LinkedHashMap(i);
        for (Map.Entry entry : iterable) {
            Object value = entry.getValue();
            Pair2 pair;
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                pair = new Pair2(entry.getKey(), Arrays.copyOf(bArr, bArr.length));
            } else {
                pair = new Pair2(entry.getKey(), entry.getValue());
            }
            linkedHashMap.put(pair.first, pair.second);
        }
        // The copy keeps insertion order and is read-only; later changes to this object do not
        // show through it.
        Map unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        unmodifiableMap.getClass();
        return unmodifiableMap;
    }

    /**
     * Called by remove and put before any change; it throws once the flag is true.
     */
    public final void checkMutable() {
        if (!((AtomicBoolean) this.frozen.target).get()) {
            return;
        }
        Preconditions.throwIllegalStateMessage("Do mutate preferences once returned to DataStore.");
    }

    public final Object get(PreferenceKey key) {
        key.getClass();
        Object obj = this.map.get(key);
        // Byte arrays come back as copies, so editing the result leaves the stored value
        // unchanged.
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            return Arrays.copyOf(bArr, bArr.length);
        }
        return obj;
    }

    public final void remove(PreferenceKey key) {
        key.getClass();
        checkMutable();
        this.map.remove(key);
    }

    public final void set(PreferenceKey key, Object obj) {
        key.getClass();
        put(key, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Preferences)) {
            return false;
        }
        LinkedHashMap linkedHashMap = ((Preferences) obj).map;
        LinkedHashMap linkedHashMap2 = this.map;
        // Each key of the other object is looked up here; a missing key or a null value fails the
        // match.
        if (linkedHashMap != linkedHashMap2) {
            if (linkedHashMap.size() != linkedHashMap2.size()) {
                return false;
            }
            if (!linkedHashMap.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object obj2 = linkedHashMap2.get(entry.getKey());
                    if (obj2 != null) {
                        Object value = entry.getValue();
                        // Two byte arrays match by content; any other pairing goes through
                        // Objects2.equal.
                        if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                            if (Arrays.equals((byte[]) value, (byte[]) obj2)) {
                                continue;
                            }
                        } else if (Objects2.equal(value, obj2)) {
                            continue;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public final void put(PreferenceKey key, Object obj) {
        key.getClass();
        checkMutable();
        // Passing null removes the key instead of storing it, so put never leaves a null value in
        // the map.
        if (obj == null) {
            remove(key);
        } else if (obj instanceof Set) {
            Set set = Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) ((Set) obj)));
            set.getClass();
            this.map.put(key, set);
        } else if (obj instanceof byte[]) {
            LinkedHashMap linkedHashMap = this.map;
            byte[] bArr = (byte[]) obj;
            linkedHashMap.put(key, Arrays.copyOf(bArr, bArr.length));
        } else {
            this.map.put(key, obj);
        }
    }

    @Override
    public final int hashCode() {
        // Sums value hashes only and ignores keys; byte arrays are hashed by content, so equal
        // objects still hash alike.
        Iterator it = this.map.entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            int hashCode = value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
            i += hashCode;
        }
        return i;
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString((Iterable) this.map.entrySet(), ",\n", "{\n", "\n}", new ActionDispatcher5((byte) 25), 24);
    }

    /**
     * Starts with an empty map and the given freeze flag.
     */
    public Preferences(boolean z) {
        this(new LinkedHashMap(), z);
    }
}
