/*
 * Tallies int keys and reports the most frequent ones: increment adds one to a key's count,
 * starting from zero, and modes returns every key that shares the highest count, in the map's
 * iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Histogram {
    public final HashMap counts = new HashMap();

    public int[] modes() {
        ArrayList modes = new ArrayList();
        // Starts below any real count, so the first entry always begins the mode list; an empty
        // map yields an empty array.
        int maxCount = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > maxCount) {
                maxCount = ((Integer) entry.getValue()).intValue();
                modes.clear();
                modes.add((Integer) entry.getKey());
                continue;
            }
            if (((Integer) entry.getValue()).intValue() != maxCount) continue;
            modes.add((Integer) entry.getKey());
        }
        return ArrayUtils.toIntArray(modes);
    }

    public void increment(int key) {
        int prev = this.counts.containsKey(key) ? ((Integer) this.counts.get(key)).intValue() : 0;
        this.counts.put(key, prev + 1);
    }
}
