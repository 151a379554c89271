/*
 * A job that decides once, at construction, whether it counts as cancelled. It reads each state
 * through Unsafe volatile reads and walks up the parent links, stopping at the first ancestor that
 * reports cancelled or at a state that has no parent link. isCancelled returns that snapshot and
 * never re-checks, and isReady always returns true.
 */
package unnamed;

import sun.misc.Unsafe;

public class CancellableFuture extends Connectable {
    public final boolean cancelled;

    public CancellableFuture(ParentTask job) {
        super(true);
        initParentJob(job);
        boolean found = false;
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = Connectable.STATE_OFFSET;
        // Only a LinkedNode state carries a parent link; any other state means no ancestors are
        // checked and the job is not cancelled.
        Node state = (Node) unsafe.getObjectVolatile(this, offset);
        LinkedNode linkedNode = state instanceof LinkedNode ? (LinkedNode) state : null;
        if (linkedNode != null) {
            Connectable parent = linkedNode.parentJob();
            while (true) {
                // The walk stops at the first cancelled ancestor.
                if (parent.isCancelled()) {
                    found = true;
                    break;
                }
                Node parentState = (Node) UnsafeAccess.UNSAFE.getObjectVolatile(parent, offset);
                LinkedNode linkedNode2 = parentState instanceof LinkedNode ? (LinkedNode) parentState : null;
                if (linkedNode2 == null) {
                    break;
                } else {
                    parent = linkedNode2.parentJob();
                }
            }
        }
        this.cancelled = found;
    }

    @Override // unnamed.Connectable
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override // unnamed.Connectable
    public final boolean isReady() {
        return true;
    }
}
