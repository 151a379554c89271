/*
 * Holds one Helper reference, fixed at construction and exposed as a public field.
 */
package unnamed;

public final class ValueHolder {
    public final Helper source;

    public ValueHolder(Helper source) {
        this.source = source;
    }
}
