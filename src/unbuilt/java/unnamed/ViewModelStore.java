/*
 * Holds view-model items in insertion order under their keys. clear empties the store and then
 * clears every removed item, and toString prints the class name, the hash in hex and the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap<>();

    public final void clear() {
        LinkedHashMap map = this.map;
        // The loop runs over the copy, so the live map can be emptied first without a
        // concurrent-modification error.
        Map snapshot = MapCopies.toMap(map);
        map.clear();
        for (ViewModelItem item : (Collection<ViewModelItem>) snapshot.values()) {
            item.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String name = ClassReflection.classOf(ViewModelStore.class).simpleName();
        if (name == null) {
            name = "ViewModelStore";
        }
        int hashCode = hashCode();
        RadixChecks.checkRadix(16);
        // Signed base 16, so a hash of 255 gives "ff" and −255 gives "-ff".
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        Set keys = CollectionConversions.toSet((Iterable) this.map.keySet());
        StringBuilder sb = new StringBuilder(name);
        sb.append("@");
        sb.append(hex);
        sb.append("(keys=");
        sb.append(keys);
        sb.append(")");
        return sb.toString();
    }
}
