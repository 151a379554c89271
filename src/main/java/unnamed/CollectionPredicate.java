/*
 * Function1 whose behavior depends on mode: modes 0 and 1 test whether the argument is in the
 * collection. Any other mode casts the argument to a List and keeps only the elements that also
 * appear in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final byte mode;
    public final Collection collection;

    public CollectionPredicate(final Collection collection, byte mode) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (mode) {
            case 0 -> this.collection.contains(obj);
            case 1 -> this.collection.contains(obj);
            // Changes the list in place and returns whether it changed; an argument that isn't a
            // List throws ClassCastException.
            default -> ((List) obj).retainAll(this.collection);
        };
    }
}
