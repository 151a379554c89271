package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Step of the generated schema check: puts a table's last column and starts its foreign-key set.
 */
public final class SchemaBuilders {
    private SchemaBuilders() {
    }

    public static LinkedHashSet putColumnAndNewSet(LinkedHashMap columns, String name, Object column) {
        columns.put(name, column);
        return new LinkedHashSet();
    }
}
