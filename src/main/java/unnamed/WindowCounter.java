/*
 * Keeps running totals of flushed and acknowledged amounts for one stream id. update adds to both
 * under the counter's monitor and rejects negative amounts or an acknowledged sum above the total,
 * and getUnacknowledgedBytes reports the gap under the same monitor.
 */
package unnamed;

public final class WindowCounter {

    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    // Set bits in flags reset the matching amount to zero.
    public static void update(WindowCounter counter, long flush, long appAck, int flags) {
        // Flags are applied before locking: bit 1 zeroes flush and bit 2 zeroes appAck, so flags 3
        // makes the call a pure check of the existing totals.
        if ((flags & 1) != 0) {
            flush = 0;
        }
        if ((flags & 2) != 0) {
            appAck = 0;
        }

        synchronized (counter) {
            if (flush < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (appAck < 0) {
                throw new IllegalStateException("Check failed.");
            }
            counter.total += flush;
            counter.acknowledged += appAck;
            if (counter.acknowledged > counter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Synchronized on the same object that update locks, so the two fields are read as one
     * consistent pair.
     */
    public final synchronized long getUnacknowledgedBytes() {
        return total - acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + streamId + ", total=" + total + ", acknowledged=" + acknowledged + ", unacknowledged=" + getUnacknowledgedBytes() + ")";
    }
}
