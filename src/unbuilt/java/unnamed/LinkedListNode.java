/*
 * Node of a concurrent doubly linked list whose prev and next links are volatile fields accessed
 * through Unsafe at offsets resolved once in the static block. Subclasses report through isRemoved
 * when a node is logically gone, and helpRemove splices such nodes out with a compare-and-swap on
 * the successor's prev followed by a volatile write of the predecessor's next.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LinkedListNode {
    private volatile Object _prev$volatile;
    private volatile Object _next$volatile;

    public abstract boolean isRemoved();

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final LinkedListNode getNext() {
        Object next = UnsafeAccess.UNSAFE.getObjectVolatile(this, nextOffset);
        // The closed marker held in next is reported as null, so callers see it as the end of the
        // list.
        if (next == MaterialUiKt.stateClosed) next = null;
        return (LinkedListNode) next;
    }

    // Links the nearest live predecessor and the nearest live successor to each other
    public final void helpRemove() {
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            LinkedListNode prev;
            // Walks back through prev links past removed nodes, stopping at a live node or at
            // null.
            for (prev = (LinkedListNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, prevOffset);
                    prev != null && prev.isRemoved();
                    prev = (LinkedListNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, prevOffset)) {
            }
            LinkedListNode last = getNext();
            while (true) {
                LinkedListNode cur = last;
                // Moves forward past removed successors; if one of them has no next, the walk
                // stops on it.
                if (cur.isRemoved()) {
                    last = cur.getNext();
                    if (last != null) {
                        continue;
                    }
                }
                while (true) {
                    Object oldPrev = UnsafeAccess.UNSAFE.getObjectVolatile(cur, prevOffset);
                    // A successor whose prev is already null keeps null, so the swap never gives
                    // it a predecessor.
                    LinkedListNode newPrev = oldPrev == null ? null : prev;
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(cur, prevOffset, oldPrev, newPrev)) {
                            if (prev != null) {
                                unsafe.putObjectVolatile(prev, nextOffset, cur);
                            }
                            // If either end was removed after the walk, the splice may be stale,
                            // so the whole search restarts from the outer loop.
                            if (cur.isRemoved() && cur.getNext() != null || prev != null && prev.isRemoved()) {
                                continue outer;
                            }
                            return;
                        }
                    } while (unsafe.getObjectVolatile(cur, prevOffset) == oldPrev);
                }
            }
        }
    }

    public LinkedListNode(ReaderTask firstDownloadTask2) {
        _prev$volatile = firstDownloadTask2;
    }

    public static final long nextOffset;
    public static final long prevOffset;
    public static final int OPEN_STATE = 0;

    static {
        try {
            nextOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LinkedListNode.class.getDeclaredField("_next$volatile"));
            prevOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LinkedListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable field) {
            // Rethrows the checked reflection exception without declaring it, which reaches
            // callers as ExceptionInInitializerError; writing it as a throw lets the block end so
            // both final offsets count as assigned.
            throw sneakyThrow(field);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
