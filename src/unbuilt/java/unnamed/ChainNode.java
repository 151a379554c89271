/*
 * Abstract link in a singly linked chain of long values; createNode makes a SimpleChainNode.
 */
package unnamed;

public abstract class ChainNode {
    public ChainNode next;
    public long value;

    public ChainNode(long j) {
        this.value = j;
    }

    public ChainNode createNode(long value) {
        return new SimpleChainNode(value);
    }

    public abstract void linkTo(ChainNode node);
}
