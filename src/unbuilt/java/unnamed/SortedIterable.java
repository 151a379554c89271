/*
 * Supplies an iterator picked by mode: mode 0 wraps this object in a CombinedIterator, and any
 * other mode collects the FilterSequence source into a list, sorts it with the comparator and
 * iterates the sorted list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedIterable implements KeyIterator {
    public final byte mode;
    public final Object source;
    public final Object comparator;

    public SortedIterable(final Object source, final Object comparator, final byte mode) {
        this.mode = mode;
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new CombinedIterator(this);
            default:
                // The casts require a FilterSequence source and a Comparator in this mode.
                ArrayList list = Iterables.toList((FilterSequence) this.source);
                CollectionUtils.sortWith(list, (Comparator) this.comparator);
                return list.iterator();
        }
    }
}
