/*
 * Merges one MutableFieldMap into another, first taking a mutable copy of the target when the
 * target is not mutable.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static MutableFieldMap merge(Object target, Object source) {
        MutableFieldMap result = (MutableFieldMap) target;
        AbstractMap map = (MutableFieldMap) source;
        // An empty source returns the target object itself unchanged, even when the target is
        // immutable.
        if (!map.isEmpty()) {
            if (!result.mutable) {
                result = result.mutableCopy();
            }
            result.ensureMutable();
            if (!map.isEmpty()) {
                result.putAll(map);
            }
        }
        return result;
    }
}
