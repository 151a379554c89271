/*
 * Keeps two flow-control windows for a channel: localWindow, which incoming data shrinks and
 * releases refill, and remoteWindow, which adjustRemoteWindow grows. consume chains
 * consumeLocalWindow and releaseLocalWindow under one monitor. Releases collect in pendingRelease
 * until they reach threshold, so adjustments go out in batches rather than per packet. Failures
 * are ChannelException2; the synchronized methods rethrow it unchecked through rethrowUnchecked.
 */
package unnamed;

public final class ChannelWindow {
    /**
     * Bytes the peer may still send. It starts at maxWindow and stays between 0 and maxWindow
     * minus pendingRelease.
     */
    public long localWindow;
    public final int maxWindow;
    /**
     * Released bytes not yet added back to localWindow. After every successful release it is below
     * threshold, because it is either left under threshold or reset to 0 and threshold is at least
     * 1.
     */
    public int pendingRelease;
    public final int threshold;
    public volatile long remoteWindow;

    public ChannelWindow(int maxWindowSize, int adjustThreshold, long initialRemoteWindow) {
        this.maxWindow = maxWindowSize;
        this.threshold = adjustThreshold;
        // A threshold above maxWindow could never be reached, since pendingRelease can grow at
        // most to maxWindow minus localWindow.
        if (!(1 <= adjustThreshold && adjustThreshold <= maxWindowSize)) {
            Preconditions.throwIllegalArgumentMessage("Failed requirement.");
            throw null;
        }
        this.localWindow = maxWindowSize;
        this.remoteWindow = initialRemoteWindow;
    }

    public final void adjustRemoteWindow(long bytesToAdd) throws ChannelException2 {
        if (bytesToAdd <= 0) {
            throw new ChannelException2("Invalid window adjust: bytesToAdd must be positive, got " + bytesToAdd, null);
        }
        // The sum may not pass 4294967295, the largest unsigned 32-bit value. For example, remote
        // 4294967000 plus 300 is refused and the window stays as it was.
        if (this.remoteWindow + bytesToAdd > 4294967295L) {
            throw new ChannelException2("Channel window overflow: current=" + this.remoteWindow + ", adding=" + bytesToAdd + " exceeds max 4294967295", null);
        }
        this.remoteWindow += bytesToAdd;
    }

    public final synchronized void consumeLocalWindow(int amount) {
        try {
            if (amount < 0) {
                throw new ChannelException2("Cannot consume a negative local window size: " + amount, null);
            }
            long size = amount;
            // A zero amount passes and changes nothing.
            if (size > this.localWindow) {
                throw new ChannelException2("Server sent " + amount + " bytes exceeding local window (" + this.localWindow + ")", null);
            }
            this.localWindow -= size;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Data of size bytes came in and was handed on: it uses up local window and is released at
     * once; returns the window adjustment to send (0 while below threshold).
     */
    public final synchronized int consume(int size) {
        // Consuming first matters. With maxWindow 100 and a full window, releasing 20 first would
        // check 0 + 100 + 20 > 100 and throw. Both inner calls take the same monitor again, so the
        // pair runs as one step.
        consumeLocalWindow(size);
        return releaseLocalWindow(size);
    }

    public final synchronized int releaseLocalWindow(int bytesRead) {
        try {
            if (bytesRead <= 0) {
                throw new ChannelException2("Local window release must be positive: " + bytesRead, null);
            }
            // Example with maxWindow 100 and threshold 30. consume(20) leaves local 80 and pending
            // 20, and returns 0. consume(15) checks 20 + 65 + 15 = 100, which is allowed. pending
            // becomes 35, which is at least 30, so local returns to 100 and 35 is returned.
            if (this.pendingRelease + this.localWindow + bytesRead > this.maxWindow) {
                throw new ChannelException2("Local window release exceeds initial size", null);
            }
            this.pendingRelease += bytesRead;
            if (this.pendingRelease < this.threshold) {
                return 0;
            }
            int release = this.pendingRelease;
            this.pendingRelease = 0;
            this.localWindow += release;
            return release;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
