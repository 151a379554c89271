package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A LinkedHashMap that keeps at most capacity entries, dropping the eldest (least recently used when access-ordered). */
public class RecentCacheMap<K, V> extends LinkedHashMap<K, V> {
    private final int capacity;

    public RecentCacheMap(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
