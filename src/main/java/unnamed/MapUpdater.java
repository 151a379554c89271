/*
 * Records a RowSlot under a fixed key in a map held by a Compose MutableState, always by writing
 * back a new map instead of changing the current one. Every variant runs the same steps: read the
 * map, build the new one, then set it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUpdater implements ResultCallback3 {
    public final byte variant;
    public final KeyItem key;
    public final MutableState state;

    public MapUpdater(KeyItem key, MutableState state, byte variant) {
        this.variant = variant;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        Map map2;
        switch (this.variant) {
            case 0:
                RowSlot it = (RowSlot) obj;
                // getClass throws NullPointerException for a null slot, so a null value never
                // reaches the map.
                it.getClass();
                map = (Map) this.state.getValue();
                map.getClass();
                // An empty map yields an immutable one-entry map, so later calls must copy it
                // rather than put into it, which the else branch does.
                if (map.isEmpty()) {
                    map2 = Collections.singletonMap(this.key, it);
                    map2.getClass();
                } else {
                    // LinkedHashMap keeps insertion order, and putting an existing key replaces
                    // its value in place: {A=r1, B=r2} with key A and slot r3 gives {A=r3, B=r2}.
                    AbstractMap copy = new LinkedHashMap(map);
                    copy.put(this.key, it);
                    map2 = copy;
                }
                this.state.setValue(map2);
                return UnitHolder.INSTANCE;
            default:
                RowSlot it2 = (RowSlot) obj;
                it2.getClass();
                map = (Map) this.state.getValue();
                map.getClass();
                if (map.isEmpty()) {
                    map2 = Collections.singletonMap(this.key, it2);
                    map2.getClass();
                } else {
                    AbstractMap copy2 = new LinkedHashMap(map);
                    copy2.put(this.key, it2);
                    map2 = copy2;
                }
                this.state.setValue(map2);
                return UnitHolder.INSTANCE;
        }
    }
}
