/*
 * Runs when a child is cancelled and decides whether the parent job keeps waiting. It looks for
 * the next child after cont, and if tryWaitForChild accepts one, it returns. Otherwise it closes
 * the state's list and repeats the lookup once from the same cont. Only if that also finds nothing
 * to wait for does it finalize the state with value and hand the result to afterCompletion.
 */
package unnamed;

public final class CancellableResume extends NodeContainer {
    public final Connectable parent;
    public final FinishingState node;
    public final LinkedNode cont;
    public final Object value;

    public CancellableResume(Connectable parent, FinishingState node, LinkedNode cont, Object value) {
        this.parent = parent;
        this.node = node;
        this.cont = cont;
        this.value = value;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {

        LinkedNode child = cont;
        LinkedNode next = Connectable.nextChild(child);

        Connectable job = parent;
        FinishingState state = node;
        Object update = value;
        boolean waiting = false;

        if (next != null) {
            // With no next child there is nothing to wait for at this step.
            waiting = job.tryWaitForChild(state, next, update);
        }

        if (waiting) {
            return;
        }

        // Close the state's list, then look once more for a node to wait for.
        node.list.close(new NodeCondition(2), 2);

        LinkedNode retryChild = child;
        LinkedNode retryNext = Connectable.nextChild(retryChild);

        Connectable retryJob = parent;
        FinishingState retryState = node;
        Object retryUpdate = value;
        boolean waitingAgain = false;

        if (retryNext != null) {
            waitingAgain = retryJob.tryWaitForChild(retryState, retryNext, retryUpdate);
        }

        if (!waitingAgain) {
            job.afterCompletion(job.finalizeState(state, update));
        }

    }
}
