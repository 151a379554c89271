/*
 * A ValueProducer that builds a value from its single source, chosen by kind. Kind 0 allocates an
 * empty Map array sized to a Flow array. Kind 1 computes an AvatarColor from a SpringHolder. Any
 * other kind groups an ActionItemsHolder's items into a MultiValueMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;

public final class LazyValueFactory implements ValueProducer {
    public final byte kind;

    public final Object source;

    public LazyValueFactory(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Every slot starts null, one per flow.
                return new Map[((Flow[]) source).length];
            case 1: {
                SpringHolder holder = (SpringHolder) source;
                ScrollSpec spec = holder.spec;
                float full = 1.0F;
                Bounds bounds;
                float size;
                float fraction;
                // A missing spec, missing bounds or zero size gives fraction 0, and the zero-size
                // check also keeps the division from dividing by zero.
                if (spec != null && (bounds = spec.bounds) != null && (size = bounds.size) != 0.0F) {
                    fraction = 1.0F - MathUtils.clampedValue(size - bounds.offset.floatValue(), bounds.size, 0.0F) / bounds.size;
                } else {
                    fraction = 0.0F;
                }
                ColorRange offsets = holder.offsets;
                // Any fraction above 0.01 snaps the target to 1, and anything else to 0. The
                // colour therefore takes one of two eased lerp positions rather than blending
                // continuously.
                float target = !(fraction > 0.01F) ? 0.0F : full;
                long color = ColorMath.lerp(offsets.start, offsets.end, MotionTokens.standardEasing.transform(target));
                return new AvatarColor(color);
            }
            default: {
                final ArrayList items = ((ActionItemsHolder) source).items;
                final int size = items.size();
                // The map is sized to the item count, which the loop then walks in list order.
                final CacheMap map = new CacheMap(size);
                final int count = items.size();
                for (int n = 0; n < count; ++n) {
                    final IndexedEntry indexedEntry = (IndexedEntry) items.get(n);
                    final Object key = indexedEntry.key;
                    final int index = indexedEntry.index;
                    // An item with a null key is stored under its index alone. Otherwise it is
                    // stored under a CompositeKey of the index and the key.
                    MultiValueMap.put(map, (key != null) ? new CompositeKey(Integer.valueOf(index), indexedEntry.key) : Integer.valueOf(index), indexedEntry);
                }
                return new MultiValueMap(map);
            }
        }
    }
}
