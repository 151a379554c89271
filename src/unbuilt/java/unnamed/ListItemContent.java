package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;

/**
 * Item content for a lazy list. Variant 0 draws a ListItem row with a selection flag. Any other
 * variant draws a PasswordEntry card, so all nonzero variants behave alike.
 */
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
                    // The mask 6 bits say whether the scope's change state is already known. If
                    // they are clear, ask the composer and record 4 for changed or 2 for
                    // unchanged.
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(scope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    // The index gets the same treatment in the mask 48 bits: 32 for changed, 16
                    // for unchanged.
                    if ((changedFlags & 48) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    Composer composerImpl = (Composer) composer;
                    // runs the item body unless recomposition of it can be skipped
                    if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
                        // items.get throws IndexOutOfBoundsException for an index outside the
                        // list, so the list and the item count given to the lazy list must stay in
                        // step.
                        ListItem listItem = (ListItem) items.get(intValue);
                        composerImpl.startReplaceableGroup(-228633410);
                        Long selectedId = (Long) state.getValue();
                        // A null selected id means no row is selected. Otherwise only the row
                        // whose id equals it is marked.
                        boolean z = selectedId != null && selectedId.longValue() == listItem.id;
                        boolean changed = composerImpl.changedInstance(listItem);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // Build a new click callback only for a new item instance or an empty
                        // slot. Recompositions with the same item reuse the remembered one.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ConnectionReaderTask((Object) listItem, state, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Objects2.ItemRow(listItem, z, (ValueProducer) rememberedValue, composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            default:
                {
                    LazyItemScope scope2 = (LazyItemScope) obj;
                    int intValue3 = ((Number) obj2).intValue();
                    Composer composer2 = (Composer) obj3;
                    int changedFlags2 = ((Number) obj4).intValue();
                    int i2;
                    // Same flag handling as variant 0: 4 or 2 for the scope, 32 or 16 for the
                    // index.
                    if ((changedFlags2 & 6) == 0) {
                        i2 = changedFlags2 | (((Composer) composer2).changed(scope2) ? 4 : 2);
                    } else {
                        i2 = changedFlags2;
                    }
                    if ((changedFlags2 & 48) == 0) {
                        i2 |= ((Composer) composer2).changed(intValue3) ? 32 : 16;
                    }
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                        PasswordEntry passwordEntry = (PasswordEntry) items.get(intValue3);
                        composerImpl2.startReplaceableGroup(-2026005203);
                        boolean changed2 = composerImpl2.changedInstance(passwordEntry);
                        Object rememberedValue2 = composerImpl2.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ConnectionReaderTask((Object) passwordEntry, state, (byte) 3);
                            composerImpl2.updateRememberedValue(rememberedValue2);
                        }
                        KeyScreensKt.DetailCard(passwordEntry, (ValueProducer) rememberedValue2, composerImpl2, 0);
                        // The icon is drawn after every card, inside the same replaceable group as
                        // that card.
                        IconSourceD.render(null, 0.0f, 0L, composerImpl2, 0, 7);
                        composerImpl2.endReplaceableGroup();
                    } else {
                        composerImpl2.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
