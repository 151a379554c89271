/*
 * Abstract list base whose final size() and remove(int) forward to count() and removeAt(int), the
 * two methods subclasses supply; the int constructor ignores its argument.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedAbstractList extends AbstractList implements List, RandomAccessMarker {
    public IndexedAbstractList() {}

    public IndexedAbstractList(int ignored) {}

    public abstract int count();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }
}
