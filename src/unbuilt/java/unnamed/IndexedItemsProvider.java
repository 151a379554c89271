/*
 * Item provider for a lazy list. The count comes from keyProvider's intervals. Keys come from the
 * itemList window, falling back to keyProvider. bindItem renders each item through Encoder.render
 * inside a restart group keyed by index and item. Equality and hashing depend on keyProvider
 * alone.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedItemsProvider implements ItemProvider {
    public final ComplexColor itemList;
    public final CharUtils keyProvider;
    public final LazyIntValue stateHolder;

    public IndexedItemsProvider(LazyIntValue lazyIntValue, ItemsSlotProvider itemsSlotProvider, ComplexColor complexColor) {
        this.stateHolder = lazyIntValue;
        this.keyProvider = itemsSlotProvider;
        this.itemList = complexColor;
    }

    @Override
    public final int getCount() {
        return this.keyProvider.intervals().size;
    }

    @Override
    public final void bindItem(int index, Object item, Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1201380429);
        // Each parameter gets a changed or same bit: index 4 or 2, item 32 or 16, this 256 or 128,
        // ORed with the caller's changed flags.
        int dirty = (composer2.changed(index) ? 4 : 2) | changed | (composer2.changed(item) ? 32 : 16) | (composer2.changedInstance(this) ? 256 : 128);
        // When index, item and this are all unchanged and changed is 0, dirty is 2|16|128 = 146,
        // so the first argument is false and the composer may skip.
        if (composer2.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The final flags move item's bits into the first slot (>>3 & 14) and index's into the
            // second (<<3 & 112), matching the order in which render takes item and index.
            Encoder.render(item, index, this.stateHolder.state, Coroutines.composableLambda(1142237095, new ComposeBlockLambda(this, index, (byte) 7), composer2), composer2, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            // Registers a restart lambda that recomposes this item with the same index, item and
            // changed flags.
            updateScope.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(this, index, item, changed, (byte) 16));
        }
    }

    @Override
    public final int indexOf(Object obj) {
        return this.itemList.indexOf(obj);
    }

    /**
     * Only keyProvider is compared, so itemList and stateHolder do not affect equality; hashCode
     * matches this.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedItemsProvider)) {
            return false;
        }
        CharUtils otherKeyProvider = ((IndexedItemsProvider) obj).keyProvider;
        return Intrinsics.areEqual(this.keyProvider, otherKeyProvider);
    }

    @Override
    public final Object getKey(int index) {
        ComplexColor complexColor = this.itemList;
        Object[] keys = ((Object[]) complexColor.keys);
        // With offset 10 and 5 keys, index 12 maps to keys[2], while index 20 is out of range and
        // falls back to keyProvider.keyAt(20), as does a null entry.
        int localIndex = index - complexColor.offset;
        boolean inRange;
        if (0 <= localIndex && localIndex < keys.length) {
            inRange = true;
        } else {
            inRange = false;
        }
        Object obj = null;
        if (inRange) {
            obj = keys[localIndex];
        }
        if (obj == null) {
            return this.keyProvider.keyAt(index);
        }
        return obj;
    }

    public final int hashCode() {
        return this.keyProvider.hashCode();
    }
}
