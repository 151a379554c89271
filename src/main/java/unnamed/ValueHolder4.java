/*
 * Holds a single mutable reference that callers can read and replace.
 */
package unnamed;

public final class ValueHolder4 {
    public Object value;

    public ValueHolder4(Object obj) {
        this.value = obj;
    }
}
