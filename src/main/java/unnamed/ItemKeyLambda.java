package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The lazy lists' item keys, by kind. Built with a key selector and a list (kinds 4, 6, 13, 21,
 * 22): an index's key is the selector's key of the list's item there. Built with a list alone
 * (kind 25): the content type of an index, none, read from the list so that an index out of range
 * throws. Built with the kind alone: the key of one item, kind 7 an SSH key's id (the vault list).
 */
public final class ItemKeyLambda implements ResultCallback3 {
    public final Function1 selector;
    public final List list;
    public final byte kind;

    public ItemKeyLambda(byte kind) {
        this(null, null, kind);
    }

    public ItemKeyLambda(byte kind, List list) {
        this(null, list, kind);
    }

    public ItemKeyLambda(Function1 selector, List list, byte kind) {
        this.selector = selector;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.selector != null) {
            return this.selector.invoke(this.list.get(((Number) value).intValue()));
        }
        switch (this.kind) {
            case 7:
                return ((SshKey) value).id;
            case 25:
                this.list.get(((Number) value).intValue());
                return null;
            default:
                throw new IllegalStateException("ItemKeyLambda kind " + this.kind + " is not in the build");
        }
    }
}
