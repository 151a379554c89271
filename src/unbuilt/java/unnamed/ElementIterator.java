/*
 * Iterates by index over one of three sources: an ArraySource's keys (kind 0), its values (kind
 * 1), or an IndexedSource's array (kind 2). The size is taken once at construction and only remove
 * changes it. remove deletes the element last returned by next from the source itself.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, EntryMarker {
    public int index;
    public Object source;
    public int size;
    public byte kind;
    public boolean canRemove;

    public ElementIterator(ArraySource su, byte b) {
        this(su.size);
        this.kind = b;
        this.source = su;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Uses the recorded size, so changes made to the source other than through remove are not
        // seen.
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            byte b = this.kind;
            Object obj = this.source;
            Object element;
            switch (b) {
                case 0:
                    element = ((ArraySource) obj).keyAt(i);
                    break;
                case 1:
                    element = ((ArraySource) obj).valueAt(i);
                    break;
                default:
                    element = ((IndexedSource) obj).array[i];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return element;
        }
        // Past the end, throwNoSuchElement is called, and the null return is reached only if that
        // call returns.
        JsonRpcErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // canRemove allows one remove per next call, so a second remove in a row is refused.
        if (!this.canRemove) {
            StateChecks.throwIllegalStateMessage("Call next() before removing an element.");
            return;
        }
        // Stepping index back to the removed slot and shrinking size by one keeps hasNext
        // consistent. With size 3, a next followed by a remove leaves index 0 and size 2.
        int i = this.index - 1;
        this.index = i;
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                ((ArraySource) obj).removeAt(i);
                break;
            case 1:
                ((ArraySource) obj).removeAt(i);
                break;
            default:
                ((IndexedSource) obj).removeAt(i);
                break;
        }
        this.size--;
        this.canRemove = false;
    }

    public ElementIterator(IndexedSource indexedSource) {
        this(indexedSource.size);
        this.kind = 2;
        this.source = indexedSource;
    }

    /**
     * Leaves kind at 0 and source null; the other constructors set both.
     */
    public ElementIterator(int size) {
        this.size = size;
    }
}
