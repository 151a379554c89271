package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A lazy list's key by index as itemsIndexed builds it (kind 2, the one the code builds): the
 * index and the list's item at it, handed to the key function.
 */
public final class ListItemLambda implements Function1 {
    public final Function2 keyOf;
    public final List items;
    public final byte kind;

    public ListItemLambda(Function2 keyOf, List items, byte kind) {
        this.keyOf = keyOf;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        return keyOf.invoke(i, items.get(i));
    }
}
