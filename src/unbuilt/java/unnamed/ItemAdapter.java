/*
 * Adapts an ItemRegistry of item intervals to ItemProvider. Counts come from the registry, and
 * keys come first from a KeyIndexMap window, falling back to the registry. Content types are
 * resolved through the interval covering an index. bindItem composes each item in a restartable
 * group inside a pinnable item tied to the list state's scope, then re-registers itself with the
 * same arguments. Equality and hashing look only at the registry.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListState;

public final class ItemAdapter implements ItemProvider {
    public final LazyListState theme;
    public final ItemRegistry itemProvider;
    public final ItemLookup lookup;
    public final KeyIndexMap intervals;

    public ItemAdapter(LazyListState theme, ItemRegistry itemProvider, ItemLookup lookup, KeyIndexMap keyIndexMap) {
        this.theme = theme;
        this.itemProvider = itemProvider;
        this.lookup = lookup;
        this.intervals = keyIndexMap;
    }

    @Override
    public final int getItemCount() {
        return this.itemProvider.getIntervals().size;
    }

    @Override
    public final void bindItem(int index, Object key, Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-462424778);
        // Per-argument dirty bits: index 4 or 2, key 32 or 16, this 256 or 128, with the caller's
        // flags ORed in. The mask 0x93 yields 146 only when all three report unchanged and bit 0
        // is clear, which is the one case that skips.
        int dirty = (composer2.changed(index) ? 4 : 2) | changed | (composer2.changedInstance(key) ? 32 : 16) | (composer2.changed(this) ? 256 : 128);
        if (composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The flags are remapped to pinnableItem's parameter order: key's bits move from the
            // second slot to the first, and index's bits move from the first slot to the second.
            PinnableItems.pinnableItem(key, index, this.theme.scope, ComposableLambdas.rememberComposableLambda(-824725566, new ComposeBlockLambda(this, index, (byte) 6), composer2), composer2,
                    dirty >> 3 & 0xe | 0xc00 | dirty << 3 & 0x70);
        } else {
            composer2.skipToGroupEnd();
        }

        // When the group has a restart scope, recomposition re-runs this bindItem with the same
        // index, key and original changed flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(this, index, key, changed, (byte) 7));
        }
    }

    @Override
    public final Object getContentType(int index) {
        // The covering interval turns the global index into a local one. Example: an interval
        // starting at 10 maps index 13 to local index 3.
        ItemSlot slot = this.itemProvider.intervalList.get(index);
        int localIndex = index - slot.startIndex;
        return slot.factory.getType().invoke(localIndex);
    }

    @Override
    public final int indexOf(Object target) {
        return this.intervals.indexOf(target);
    }

    @Override
    public final boolean equals(Object other) {
        // Two adapters with different list states or lookups still compare equal if their
        // registries are equal, matching hashCode.
        if (this == other) return true;
        if (!(other instanceof ItemAdapter)) {
            return false;
        }
        ItemRegistry otherProvider = ((ItemAdapter) other).itemProvider;
        return Intrinsics.areEqual(this.itemProvider, otherProvider);
    }

    @Override
    public final Object getKey(int index) {
        Object content = null;
        KeyIndexMap keyMap = this.intervals;

        // The array serves keys for a window starting at startIndex. Example: startIndex 5 with 3
        // values covers indexes 5 to 7. Indexes outside the window, or with a null entry, fall
        // back to the registry's key.
        Object[] values = (Object[]) keyMap.values;
        int localIndex = index - keyMap.startIndex;
        if ((localIndex >= 0) && (localIndex < values.length)) {
             content = values[localIndex];
        }

        if (content == null) {
             return this.itemProvider.getKeyOf(index);
        } else {
            return content;
        }
    }

    @Override
    public final int hashCode() {
        return this.itemProvider.hashCode();
    }
}
