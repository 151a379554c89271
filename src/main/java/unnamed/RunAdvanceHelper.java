package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Horizontal positions of offsets in a text layout (Compose's HorizontalPositionCache): the
 * primary or secondary position, upstream or downstream; a position asked for with cache set is
 * kept and served again.
 */
public final class RunAdvanceHelper {
    private final TextLayoutHolder holder;
    private final Map<Long, Float> cached = new HashMap<>();

    public RunAdvanceHelper(TextLayoutHolder holder) {
        this.holder = holder;
    }

    public float advance(boolean upstream, boolean cache, int offset, boolean primary) {
        long key = ((long) offset << 2) | (upstream ? 2 : 0) | (primary ? 1 : 0);
        Float known = cached.get(key);
        if (known != null) {
            return known;
        }
        float position = primary
                ? holder.textLayout.getPrimaryHorizontal(offset, upstream)
                : holder.textLayout.getSecondaryHorizontal(offset, upstream);
        if (cache) {
            cached.put(key, position);
        }
        return position;
    }
}
