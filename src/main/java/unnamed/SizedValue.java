/*
 * An IntValueBase built from one size that is passed straight to the base.
 */
package unnamed;

public final class SizedValue extends IntValueBase {

    public SizedValue(int size) {
        super(size);
    }
}
