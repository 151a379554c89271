package unnamed;

public interface CanvasFactory
extends Flow {
    /**
     * Returns a Flow built from the given context, buffer capacity and overflow policy.
     */
    public Flow createChild(CoroutineContext2 context, int capacity, OverflowPolicy overflowPolicy);
}
