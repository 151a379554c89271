/*
 * Array-backed min-heap of HeapNode entries; each node records its own index and owning heap, so
 * it can be removed from any position. The size lives in a volatile int that is read and written
 * only through Unsafe at a fixed offset, and add and removeAt keep each parent not greater than
 * its children by using siftUp and a sift-down loop.
 */
package unnamed;

import java.util.Arrays;

public abstract class BinaryHeap {
    /**
     * Field offset of _size$volatile, looked up once when the class loads.
     */
    public static final long sizeOffset;
    private volatile int _size$volatile;
    public HeapNode[] items;

    static {
        long j;
        try {
            j = UnsafeAccess.unsafe.objectFieldOffset(BinaryHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            // Any lookup failure is rethrown unchanged and fails class initialisation.
            throw rethrow(th);
        }
        sizeOffset = j;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final void add(HeapNode node) {
        node.setHeap((TaskHeap) this);
        // Storage starts at 4 slots and doubles whenever it is full: 4, 8, 16 and so on.
        HeapNode[] nodes = this.items;
        if (nodes == null) {
            nodes = new HeapNode[4];
            this.items = nodes;
        } else if (size() >= nodes.length) {
            nodes = Arrays.copyOf(nodes, size() * 2);
            this.items = nodes;
        }
        int size = size();
        // The size grows before the node is stored, and the node then sifts up from the former
        // last position.
        UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, size + 1);
        nodes[size] = node;
        node.index = size;
        siftUp(size);
    }

    public final int size() {
        return UnsafeAccess.unsafe.getIntVolatile(this, sizeOffset);
    }

    /**
     * Moves the last node into slot i and restores order by sifting down, or up when the moved
     * node is smaller than its parent; it returns the node that was at i, with its index set to -1
     * and its heap cleared.
     */
    public final HeapNode removeAt(int i) {
        HeapNode[] nodes = this.items;
        nodes.getClass();
        UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, size() - 1);
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            // The parent of i is (i-1)/2, so slot 5 has parent 2; the root, or a node not below
            // its parent, sifts down instead.
            if (i <= 0 || nodes[i].compareTo(nodes[i2]) >= 0) {
                while (true) {
                    int i3 = (i * 2) + 1;
                    if (i3 >= size()) {
                        break;
                    }
                    HeapNode[] nodes2 = this.items;
                    nodes2.getClass();
                    int i4 = i3 + 1;
                    // Picks the smaller of the children at 2i+1 and 2i+2, taking the left one on
                    // ties.
                    if (i4 >= size() || nodes2[i4].compareTo(nodes2[i3]) >= 0) {
                        i4 = i3;
                    }
                    if (nodes2[i].compareTo(nodes2[i4]) <= 0) {
                        break;
                    }
                    swap(i, i4);
                    i = i4;
                }
            } else {
                swap(i, i2);
                siftUp(i2);
            }
        }
        // After the swap, the removed node sits at the old last slot, whose index equals the new
        // size.
        HeapNode removed = nodes[size()];
        removed.getClass();
        removed.setHeap((TaskHeap) null);
        removed.index = -1;
        nodes[size()] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] nodes = this.items;
            nodes.getClass();
            int i2 = (i - 1) / 2;
            Comparable comparable = nodes[i2];
            comparable.getClass();
            HeapNode node = nodes[i];
            node.getClass();
            if (comparable.compareTo(node) > 0) {
                swap(i, i2);
                i = i2;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int i2) {
        HeapNode[] nodes = this.items;
        nodes.getClass();
        HeapNode node = nodes[i2];
        node.getClass();
        HeapNode node2 = nodes[i];
        node2.getClass();
        nodes[i] = node;
        nodes[i2] = node2;
        node.index = i;
        node2.index = i2;
    }
}
