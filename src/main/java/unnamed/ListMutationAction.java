/*
 * Runnable edit of a list at one index, chosen by id: 0 removes the item, 1 swaps it with the
 * previous one, 2 swaps it with the next one, and any other id rebuilds the list without that
 * index. Every branch works on a new list and leaves items as given. Ids 0 to 2 hand the result to
 * ConnectionFormKt.sendJoinedText with the callback; the other ids call the callback with it
 * directly. Example on [a, b, c] at index 1: [a, c], [b, a, c], [a, c, b], [a, c].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListMutationAction implements ValueProducer {
    public final byte id;
    public final int index;
    public final List items;
    public final ResultCallback3 callback;

    /**
     * Selects the rebuild branch (id 3).
     */
    public ListMutationAction(ResultCallback3 resultCallback3, List list, int i) {
        this.id = 3;
        this.callback = resultCallback3;
        this.items = list;
        this.index = i;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ResultCallback3 resultCallback3 = this.callback;
        int i2 = this.index;
        List list = this.items;
        switch (this.id) {
            case 0:
                ArrayList arrayList = new ArrayList(list);
                arrayList.remove(i2);
                ConnectionFormKt.sendJoinedText(resultCallback3, arrayList);
                break;
            case 1:
                // Needs index at least 1; at index 0, get(-1) throws IndexOutOfBoundsException.
                int i3 = i2 - 1;
                ArrayList arrayList2 = new ArrayList(list);
                Object obj = arrayList2.get(i2);
                arrayList2.set(i2, arrayList2.get(i3));
                arrayList2.set(i3, obj);
                ConnectionFormKt.sendJoinedText(resultCallback3, arrayList2);
                break;
            case 2:
                // Needs index at most size - 2, or get(i4) throws.
                int i4 = i2 + 1;
                ArrayList arrayList3 = new ArrayList(list);
                Object obj2 = arrayList3.get(i2);
                arrayList3.set(i2, arrayList3.get(i4));
                arrayList3.set(i4, obj2);
                ConnectionFormKt.sendJoinedText(resultCallback3, arrayList3);
                break;
            default:
                ArrayList arrayList4 = new ArrayList();
                Iterator it = list.iterator();
                int i5 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i6 = i5 + 1;
                    // A negative counter means the int index wrapped past Integer.MAX_VALUE; the
                    // loop then stops by throwing.
                    if (i5 < 0) {
                        AndroidHelpers.throwIndexOverflow();
                        throw null;
                    }
                    // Every element must be a Pair2, or this cast throws ClassCastException.
                    Pair2 pair = (Pair2) next;
                    if (i5 != i2) {
                        arrayList4.add(next);
                    }
                    i5 = i6;
                }
                resultCallback3.invoke(arrayList4);
                break;
        }
        return unitHolder;
    }

    public ListMutationAction(byte b, int i, ResultCallback3 resultCallback3, List list) {
        this.id = b;
        this.index = i;
        this.items = list;
        this.callback = resultCallback3;
    }

    /**
     * Selects the plain removal branch (id 0).
     */
    public ListMutationAction(List list, int i, ResultCallback3 resultCallback3) {
        this.id = 0;
        this.items = list;
        this.index = i;
        this.callback = resultCallback3;
    }
}
