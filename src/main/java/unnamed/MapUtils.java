package unnamed;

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
}
