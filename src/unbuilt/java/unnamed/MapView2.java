/*
 * Presents the values of a backing map as a Collection, switching on kind between a CharKeyMap
 * (kind 0) and a gn5 source (any other kind). Reads, clear and removals go straight to the source;
 * adding is not supported. For kind 0, removals first call checkMutable on the map, while other
 * kinds use the iterator-based defaults from AbstractCollection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapView2 extends AbstractCollection implements Collection, RandomAccessMarker {

    public MapView2(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 walks the CharKeyMap with a MapIterator in mode 2; otherwise a SegmentedIterator
        // is built over eight fresh SegmentState cursors, also created with 2.
        switch (this.kind) {
            case 0:
                return new MapIterator((CharKeyMap) source, (byte) 2);
            default:
                gn5 hashMap = (gn5) source;
                SegmentCursor[] cursors = new SegmentCursor[8];
                for (int i = 0; i < 8; ++i)
                    cursors[i] = new SegmentState((byte) 2);
                return new SegmentedIterator(hashMap, cursors);
        }
    }

    @Override
    public final int size() {
        // Kind 0 reads the map's length field; other kinds read the source's f field.
        switch (this.kind) {
            case 0:
                CharKeyMap charMap = (CharKeyMap) source;
                return charMap.length;
            default:
                gn5 hashMap = (gn5) source;
                return hashMap.f;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                CharKeyMap charMap = (CharKeyMap) source;
                return charMap.containsValue(element);
            default:
                gn5 hashMap = (gn5) source;
                return hashMap.containsValue(element);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                CharKeyMap charMap = (CharKeyMap) source;
                charMap.clear();
                return;
            default:
                gn5 hashMap = (gn5) source;
                hashMap.clear();
                return;
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        // For other kinds, AbstractCollection.addAll calls add for each element, so it throws
        // unless elements is empty, in which case it returns false. Kind 0 null-checks elements
        // and throws regardless.
        switch (this.kind) {
            case 0:
                elements.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(elements);
        }
    }

    @Override
    public boolean isEmpty() {
        // Other kinds fall back to size() == 0.
        switch (this.kind) {
            case 0:
                return ((CharKeyMap) source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean remove(Object element) {
        // Kind 0 checks mutability before searching, so a read-only map fails even when the
        // element is absent; otherwise the index from indexOfValue is removed. Other kinds remove
        // through the iterator.
        switch (this.kind) {
            case 0:
                CharKeyMap charMap = (CharKeyMap) this.source;
                charMap.checkMutable();
                int index = charMap.indexOfValue(element);
                if (index >= 0) {
                    charMap.removeAt(index);
                    return true;
                }
                return false;
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        // Kind 0 null-checks elements and runs checkMutable before the inherited loop, so a
        // read-only map fails even if nothing would be removed; retainAll follows the same order.
        switch (this.kind) {
            case 0:
                elements.getClass();
                CharKeyMap charMap = (CharKeyMap) source;
                charMap.checkMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                CharKeyMap charMap = (CharKeyMap) source;
                charMap.checkMutable();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }


    /**
     * 0 selects the CharKeyMap paths; every other value selects the gn5 paths.
     */
    public final byte kind;
    /**
     * The backing map; its runtime type must match kind, or the casts throw ClassCastException.
     */
    public final Object source;
}
