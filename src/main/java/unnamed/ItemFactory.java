package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's item key (kind 4: the tunnel list's): the key [mapping] gives for the item at an index. */
public final class ItemFactory implements ResultCallback3 {
    public final Function1 mapping;
    public final List items;
    public final byte kind;

    public ItemFactory(Function1 mapping, List items, byte kind) {
        this.mapping = mapping;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return mapping.invoke(items.get(((Number) index).intValue()));
    }
}
