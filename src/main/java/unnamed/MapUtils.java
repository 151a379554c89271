package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/** The app's name for kotlin.collections.MapsKt's functions, in its callers' argument order. */
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }

    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** A copy of the map without the key. */
    public static Map without(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    /** A map of the pairs in their order; a later pair with the same key replaces the earlier value. */
    public static Map of(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOf(Pair2[] pairs) {
        return of(pairs);
    }

    public static Map fromPairs(Pair2[] pairs) {
        return of(pairs);
    }

    public static LinkedHashMap linkedMapOf(Pair2[] pairs) {
        return (LinkedHashMap) of(pairs);
    }

    /** Kotlin's mapOf: the pairs in their order. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOfPairs(kotlin.Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map toMap(Pair2[] pairs) {
        return of(pairs);
    }

    /** Kotlin's map plus map: a new map of the first's entries, then the second's (which win). */
    public static LinkedHashMap mergeInto(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
