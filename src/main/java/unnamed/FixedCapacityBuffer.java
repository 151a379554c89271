/*
 * Passes its capacity straight to the IntValueBase constructor and adds nothing else.
 */
package unnamed;

public final class FixedCapacityBuffer extends IntValueBase {

    public FixedCapacityBuffer(int capacity) {
        super(capacity);
    }
}
