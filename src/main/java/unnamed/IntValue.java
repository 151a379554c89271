/*
 * Wraps an int by handing it to the IntValueBase constructor.
 */
package unnamed;

public final class IntValue extends IntValueBase {
    public IntValue(int i) {
        super(i);
    }
}
