/*
 * Wraps a list of items with a delimiter character, quoted and escaped flags and links to
 * neighbouring lists, and returns prefix and suffix views of the items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ElementList {
    public final ArrayList items;
    public final char delimiter;
    public final boolean quoted;
    public final boolean escaped;
    /**
     * Only next is set by the constructor; previous stays null until assigned.
     */
    public ElementList next;
    public ElementList previous;
    /**
     * Taken from items.size() once at construction, so head and tail read the list's current size
     * instead of this value.
     */
    public final int size;

    public ElementList(ArrayList items, char delimiter, boolean quoted, boolean escaped, ElementList next) {
        this.items = items;
        this.delimiter = delimiter;
        this.quoted = quoted;
        this.escaped = escaped;
        this.next = next;
        this.size = items.size();
    }

    /**
     * Returns an ArrayList.subList view of the first n items, so writes through the view reach
     * items; an n outside 1 to the item count goes to Preconditions.fail instead.
     */
    public final List head(int n) {
        if (1 <= n && n <= this.items.size()) {
            return this.items.subList(0, n);
        }
        Preconditions.fail("length must be between 1 and " + this.items.size() + ", was " + n);
        return null;
    }

    public final ListItem second() {
        return (ListItem) JsonBuilder.elementAt(1, this.items);
    }

    /**
     * Same bounds as head; for 5 items and n = 2 the view covers indexes 3 and 4.
     */
    public final List tail(int n) {
        if (1 <= n && n <= this.items.size()) {
            return this.items.subList(this.items.size() - n, this.items.size());
        }
        Preconditions.fail("length must be between 1 and " + this.items.size() + ", was " + n);
        return null;
    }
}
