package unnamed;

import java.util.AbstractList;

/** A read-only list over a MutableVector's items ({@link #backing}). */
public final class VectorListView extends AbstractList {
    public final Object backing;

    public VectorListView(MutableVector backing) {
        this.backing = backing;
    }

    @Override
    public Object get(int index) {
        MutableVector vector = (MutableVector) backing;
        if (index < 0 || index >= vector.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + vector.size);
        }
        return vector.content[index];
    }

    @Override
    public int size() {
        return ((MutableVector) backing).size;
    }
}
