package unnamed;

import java.util.Arrays;

/**
 * A growable array read directly by callers: content/elements is the backing array and size/count
 * the number of items in use (both names stay in step).
 */
public final class MutableVector {
    public Object[] content;
    public Object[] elements;
    public int size;
    public int count;

    public MutableVector(Object[] content) {
        this.content = content;
        this.elements = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 16));
            elements = content;
        }
        content[size++] = item;
        count = size;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
        count = 0;
    }
}
