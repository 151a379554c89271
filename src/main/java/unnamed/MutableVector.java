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

    /** Inserts items at index, moving the items from index on up. */
    public void addAll(int index, java.util.List items) {
        int added = items.size();
        if (size + added > content.length) {
            content = Arrays.copyOf(content, Math.max(size + added, size * 2));
            elements = content;
        }
        System.arraycopy(content, index, content, index + added, size - index);
        for (int i = 0; i < added; i++) {
            content[index + i] = items.get(i);
        }
        size += added;
        count = size;
    }

    /** Removes and returns the item at index, moving the later items down. */
    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        count = size;
        return item;
    }
}
