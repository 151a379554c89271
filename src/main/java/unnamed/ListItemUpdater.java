package unnamed;

import kotlin.Unit;

/**
 * An editable list row's text setter (ItemCompositeLambda, kind 0): writes the typed text into the
 * list at the row's index.
 */
public final class ListItemUpdater implements ResultCallback3 {
    public final StateItemList items;
    public final int index;
    public final byte kind;

    public ListItemUpdater(StateItemList items, int index, byte kind) {
        this.items = items;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        items.set(index, (String) value);
        return Unit.INSTANCE;
    }
}
