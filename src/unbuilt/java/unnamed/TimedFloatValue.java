/*
 * Chain node holding one float. linkTo copies the float from another node, and createNode makes a
 * fresh node with the given id and the current value.
 */
package unnamed;

public final class TimedFloatValue extends ChainNode {

    public float value2;

    public TimedFloatValue(long id, float value) {
        super(id);
        this.value2 = value;
    }

    @Override
    public final void linkTo(ChainNode node) {
        // The node must be a non-null TimedFloatValue, or this throws NullPointerException or
        // ClassCastException.
        node.getClass();
        this.value2 = ((TimedFloatValue) node).value2;
    }

    @Override
    public final ChainNode createNode(long id) {
        return new TimedFloatValue(id, this.value2);
    }
}
