/*
 * Wraps one int in IntValueBase and adds no behavior of its own.
 */
package unnamed;

public final class IntBox2
extends IntValueBase {
    public IntBox2(int n) {
        super(n);
    }
}
