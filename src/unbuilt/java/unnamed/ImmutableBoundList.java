/*
 * A read-only List whose kind byte picks the type that get casts to: 0 for ListAddable, 1 for
 * String and any other value for ResolvedItem. Constructors either keep the passed list or copy
 * it. copyResolved produces a kind-2 list of ResolvedItem entries. Only kind 1 has its own
 * toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ImmutableBoundList extends AbstractList implements Serializable {
    public final byte kind;
    public final List items;

    /**
     * With mutable true the passed list is kept as is, so later changes by its owner show through;
     * with false it is copied. A null list becomes the shared empty list.
     */
    public ImmutableBoundList(List list, boolean mutable, byte kind) {
        super();
        this.kind = kind;
        if (list != null) {
            this.items = mutable ? list : new ArrayList(list);
        } else {
            this.items = Collections.EMPTY_LIST;
        }
    }

    // Flattens every entry into resolved items unless all of them are resolved already.
    public ImmutableBoundList copyResolved() {
        List items = this.items;
        // At the first entry that is not a ResolvedItem, every entry, resolved ones included, adds
        // itself to a new list, which the constructor then copies again. If all entries are
        // resolved or the list is empty, the result shares this list without copying.
        for (ListAddable item : (List<ListAddable>) items) {
            if (!(item instanceof ResolvedItem)) {
                ArrayList list = new ArrayList<>();
                for (ListAddable entry : (List<ListAddable>) items) {
                    entry.addTo(list);
                }
                return new ImmutableBoundList(list, false, (byte) 2);
            }
        }
        return new ImmutableBoundList(items, true, (byte) 2);
    }

    /**
     * Each cast throws ClassCastException when an element does not match the kind.
     */
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return (ListAddable) this.items.get(i);
            case 1:
                return (String) this.items.get(i);
            default:
                return (ResolvedItem) this.items.get(i);
        }
    }

    public final int size() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * This constructor always sets kind 1 and always copies, so the String list is detached from
     * the caller's list.
     */
    public ImmutableBoundList(List list) {
        super();
        this.kind = 1;
        if (list != null) {
            this.items = new ArrayList(list);
        } else {
            this.items = Collections.EMPTY_LIST;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Every entry gets an @ prefix, so after the first one the builder is never
                    // empty and the comma test works even for empty strings: ["", "x"] gives
                    // "@,@x", and an empty list gives "".
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append("@").append(str);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
