/*
 * Passes its int unchanged to IntValueBase and adds nothing else.
 */
package unnamed;

public final class BoundedIntValue extends IntValueBase {
    public BoundedIntValue(int i) {
        super(i);
    }
}
