package unnamed;

/** A time fix: the satellite time and the elapsed-realtime clock when it came, both in nanoseconds. */
public final class FixSample {
    public final long timeNanos;
    public final long elapsedRealtimeNanos;
    public final FixSource source;
    public final long uncertaintyNanos;

    public FixSample(long timeNanos, long elapsedRealtimeNanos, FixSource source, long uncertaintyNanos) {
        this.timeNanos = timeNanos;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.source = source;
        this.uncertaintyNanos = uncertaintyNanos;
    }
}
