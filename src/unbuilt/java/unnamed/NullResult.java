/*
 * Implements a by returning null for any input.
 */
package unnamed;

public final class NullResult extends yc1 {
    @Override
    public final Object a(h75 input) {
        return null;
    }
}
