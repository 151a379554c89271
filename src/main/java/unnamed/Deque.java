package unnamed;

import java.util.ArrayDeque;

/**
 * The code's name for kotlin.collections.ArrayDeque (final, so not extended): a resizable
 * double-ended queue with Kotlin's first, size and lastOrNull.
 */
public class Deque<E> extends ArrayDeque<E> {
    /** The first element; throws NoSuchElementException when empty. */
    public E first() {
        return getFirst();
    }

    public int getSize() {
        return size();
    }

    /** The last element, or null when empty. */
    public E lastOrNull() {
        return peekLast();
    }
}
