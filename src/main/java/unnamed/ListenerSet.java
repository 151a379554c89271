package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of listeners or hooks. Built from a set (the revive hooks of start binding 168, read-only)
 * it hands on to that set; built empty it is a set to add listeners to.
 */
public final class ListenerSet<E> extends AbstractSet<E> {
    private final Set<E> items;

    public ListenerSet() {
        this(new LinkedHashSet<>());
    }

    public ListenerSet(Set<E> items) {
        this.items = items;
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean add(E item) {
        return items.add(item);
    }

    @Override
    public boolean remove(Object item) {
        return items.remove(item);
    }
}
