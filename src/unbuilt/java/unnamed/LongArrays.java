/*
 * Shares one empty long array; its static setup also builds and drops a LongCollection.
 */
package unnamed;

public abstract class LongArrays {
    public static final long[] EMPTY;

    static {
        new LongCollection(0);
        EMPTY = new long[0];
    }
}
