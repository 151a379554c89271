package unnamed;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's name for dagger's LazyClassKeyMap: a map keyed by class whose entries are held under
 * the class names; it hands every call on to the real map.
 */
public final class LazyKeyMap extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> map;

    public LazyKeyMap(Map map) {
        this.map = LazyClassKeyMap.of(map);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set<Map.Entry<Class<?>, Object>> entrySet() {
        return map.entrySet();
    }
}
