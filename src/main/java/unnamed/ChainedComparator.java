/*
 * Orders two objects by the node comparator and asks the selector comparator only when the first
 * says they tie, giving a two-level sort key.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final NodeComparator primary;
    public final SelectorComparator secondary;

    public ChainedComparator(NodeComparator nodeComparator, SelectorComparator selectorComparator) {
        this.primary = nodeComparator;
        this.secondary = selectorComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A nonzero result from the primary decides the order, and the secondary is then never
        // called.
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        return this.secondary.compare(obj, obj2);
    }
}
