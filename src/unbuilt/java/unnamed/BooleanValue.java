/*
 * A value node that carries one fixed boolean.
 */
package unnamed;

public final class BooleanValue extends ValueNode {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
