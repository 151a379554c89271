package sh.haven.mosh.transport;

/**
 * The receive state: the highest peer sequence number accepted so far. It advances only when a
 * message's old number matches the current one and its new number is greater.
 */
public final class ReceiveState {
    /**
     * Volatile so getNum on another thread sees the latest accepted number.
     */
    private volatile long num;

    public final long getNum() {
        return num;
    }

    public final void setForTest$mosh_kotlin(long num) {
        this.num = num;
    }

    /**
     * Rejects a number not above the current one before checking oldNum. From 5, (5, 7) advances
     * to 7; a later (5, 8) then fails because 5 no longer matches.
     */
    public final boolean tryAdvance(long oldNum, long num) {
        if (num <= this.num) {
            return false;
        }
        if (oldNum != this.num) {
            return false;
        }
        this.num = num;
        return true;
    }
}
