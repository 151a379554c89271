/*
 * Sorts a captured list of item ids with a comparator chosen by variant and passes the sorted list
 * to sendJoinedText with the captured callback. It then sets the captured showDialog state to
 * false. The sorting, sending and state change happen only inside produce, each time it is called.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class JoinedTextAction implements ValueProducer {
    public final ResultCallback3 $callback;
    public final List $itemIds;
    public final MutableState $showDialog$delegate;
    /**
     * Selects the sort order used when sending.
     */
    public final byte variant;

    /**
     * The byte arrives last but is stored first. Because variant is final, one instance takes the
     * same branch on every call.
     */
    public JoinedTextAction(List list, ResultCallback3 callback, MutableState mutableState2, byte b) {
        this.variant = b;
        this.$itemIds = list;
        this.$callback = callback;
        this.$showDialog$delegate = mutableState2;
    }

    /**
     * 0 sorts with PrimaryItemComparator and 1 with SecondaryItemComparator. Any other value uses
     * a new FallbackItemComparator. Every branch sends the sorted list before clearing the dialog
     * flag.
     */
    @Override
    public final Object produce() {
        byte b = this.variant;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.$showDialog$delegate;
        ResultCallback3 callback = this.$callback;
        List list = this.$itemIds;
        switch (b) {
            case 0:
                ConnectionFormKt.sendJoinedText(callback, CollectionUtils.sortedWith(list, PrimaryItemComparator.INSTANCE));
                mutableState2.setValue(Boolean.FALSE);
                break;
            case 1:
                ConnectionFormKt.sendJoinedText(callback, CollectionUtils.sortedWith(list, SecondaryItemComparator.INSTANCE));
                mutableState2.setValue(Boolean.FALSE);
                break;
            default:
                // Unlike the two shared INSTANCE comparators, this branch builds a new
                // FallbackItemComparator on each call.
                ConnectionFormKt.sendJoinedText(callback, CollectionUtils.sortedWith(list, new FallbackItemComparator(null)));
                mutableState2.setValue(Boolean.FALSE);
                break;
        }
        // The unit holder is returned on every branch, so callers get no result value.
        return unitHolder;
    }
}
