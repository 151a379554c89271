/*
 * Immutable pair of two PendingQueue references, kept in the order given.
 */
package unnamed;

public final class EndpointPair {
    public final PendingQueue first;
    public final PendingQueue second;

    public EndpointPair(PendingQueue pendingQueue, PendingQueue pendingQueue2) {
        this.first = pendingQueue;
        this.second = pendingQueue2;
    }
}
