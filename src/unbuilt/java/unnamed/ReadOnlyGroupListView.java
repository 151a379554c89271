/*
 * A read-only list with two modes fixed by the constructor. Kind 0 shows the groups of the regex
 * match in MatchResultWrapper.matchResult. Kind 1 wraps a List. In match mode, group 0 is the
 * whole match, a group that did not take part reads as "", and non-String arguments to contains,
 * indexOf and lastIndexOf are rejected before the inherited search runs. In list mode, get passes
 * the index through CollectionUtils.normalizeIndex, and iterators are GroupListIterator instances.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReadOnlyGroupListView extends KeyCollection {

    public final byte kind;
    public final Object source;

    public ReadOnlyGroupListView(MatchResultWrapper match) {
        super(0);
        this.kind = 0;
        this.source = match;
    }

    public ReadOnlyGroupListView(List destination) {
        super(0);
        this.kind = 1;
        // Throws NullPointerException for a null list; the match constructor has no such check.
        destination.getClass();
        this.source = destination;
    }

    @Override
    public final int size2() {
        switch (this.kind) {
            case 0:
                // The +1 counts group 0, the whole match; e.g. the pattern "(a)(b)?" has
                // groupCount 2, so the size is 3.
                return ((MatchResultWrapper) this.source).matchResult.groupCount() + 1;
            default:
                List listView = (List) this.source;
                return listView.size();
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // A non-String can never equal a group's text, so the result is false without a
                // search.
                if (!(element instanceof String)) {
                    return false;
                }
                String s = (String) element;
                return super.contains(s);
            default:
                return super.contains(element);
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                String group = ((MatchResultWrapper) this.source).matchResult.group(index);
                // group() returns null for an optional group that did not match, e.g. "(a)(b)?"
                // against "a" gives null for group 2; mapping it to "" keeps null out of the list.
                return group != null ? group : "";
            default:
                List listView = (List) this.source;
                int normalizedIndex = CollectionUtils.normalizeIndex(index, this);
                return listView.get(normalizedIndex);
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof String)) {
                    // Like contains, a non-String element cannot be a group, so -1 is returned
                    // straight away.
                    return -1;
                }
                String s = (String) element;
                return super.indexOf(s);
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                // Only list mode uses GroupListIterator; match mode keeps the inherited iterator.
                return new GroupListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof String)) {
                    return -1;
                }
                String s = (String) element;
                return super.lastIndexOf(s);
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new GroupListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (this.kind) {
            case 1:
                // The list iterator starts at the given index rather than at 0.
                return new GroupListIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }
}
