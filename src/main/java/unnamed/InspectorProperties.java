package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named properties of an InspectorInfo, in the order the element adds them (value first, then
 * its name, as the callers pass them).
 */
public final class InspectorProperties {
    final Map<String, Object> entries = new LinkedHashMap<>();

    public void addEntry(Object value, String name) {
        entries.put(name, value);
    }

    public void set(Object value, String name) {
        entries.put(name, value);
    }

    public void put(Object value, String name) {
        entries.put(name, value);
    }
}
