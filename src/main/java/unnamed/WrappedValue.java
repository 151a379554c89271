/*
 * Base for types that carry one object reference fixed at construction.
 */
package unnamed;

public abstract class WrappedValue {
    public final Object value;

    public WrappedValue(Object obj) {
        this.value = obj;
    }
}
