/*
 * AllocationBase subtype that only passes its capacity to the base constructor.
 */
package unnamed;

public final class SizedAllocation extends AllocationBase {

    public SizedAllocation(int capacity) {
        super(capacity);
    }
}
