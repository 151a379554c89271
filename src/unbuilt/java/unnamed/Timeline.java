/*
 * Source of timed items, with a start time, a clock, cursors and a readiness check.
 */
package unnamed;

public interface Timeline {
    long getStart();

    boolean isReady();

    FunctionPair getClock();

    Frame getCursor(long offset);

    /**
     * Inclusive: with start 100, timestamp 100 is reached and 99 is not.
     */
    default boolean isReached(long timestamp) {
        return timestamp >= this.getStart();
    }

    Object getItem(long index);

    Object getValue();
}
