package unnamed;

import java.util.Iterator;
import kotlin.collections.Grouping;

/**
 * A grouping of a list's items by a key (a compiled {@code groupingBy} selector): the app's
 * groupings name their source iterator and key selector {@code iterator} and {@code mapItem};
 * kotlin-stdlib's {@link Grouping} reads them through its own two members.
 */
public interface GroupingSource extends Grouping {

    Object mapItem(Object item);

    Iterator iterator();

    @Override
    default Iterator sourceIterator() {
        return iterator();
    }

    @Override
    default Object keyOf(Object element) {
        return mapItem(element);
    }
}
