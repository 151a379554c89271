/*
 * Holds one insertion-ordered map, which starts empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {

    public final LinkedHashMap entries;

    public OrderedMapHolder() {
        this.entries = new LinkedHashMap();
    }
}
