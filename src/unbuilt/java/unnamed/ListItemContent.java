/*
 * Item content for a selectable lazy list. For the given index it reads a ListItem and marks it
 * selected when its id equals the Long held in state. It remembers a tap handler bound to the item
 * and state, then draws Objects2.ItemRow.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class ListItemContent implements FourArgFunction {
    public final byte variant;
    public final List items;
    public final MutableState state;

    public ListItemContent(List list, MutableState state, byte variant) {
        this.variant = variant;
        this.items = list;
        this.state = state;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Its value is the selected id, or null when nothing is selected.
        ValueHolder5 state = this.state;
        Object empty = ComposerSlots.EMPTY;
        List items = this.items;
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    int intValue = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changedFlags = ((Number) obj4).intValue();
                    int i;
                    // As in the flag protocol, mask 6 records whether the scope changed (4) or not
                    // (2).
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(scope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    // Mask 48 records the same for the index (32 or 16).
                    if ((changedFlags & 48) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    Composer composerImpl = (Composer) composer;
                    // runs the item body unless recomposition of it can be skipped
                    if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
                        ListItem listItem = (ListItem) items.get(intValue);
                        composerImpl.startReplaceableGroup(-228633410);
                        Long selectedId = (Long) state.getValue();
                        // The comparison is by id, so a new ListItem object with the same id stays
                        // selected; a null value selects no row.
                        boolean z = selectedId != null && selectedId.longValue() == listItem.id;
                        boolean changed = composerImpl.changedInstance(listItem);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The handler is rebuilt only for a new item instance or an EMPTY slot, so
                        // ItemRow gets a stable callback across recompositions.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ConnectionReaderTask((Object) listItem, state, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Objects2.ItemRow(listItem, z, (ValueProducer) rememberedValue, composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                    } else {
                        // Keeps the slot table aligned when the row is skipped.
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
