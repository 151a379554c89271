package unnamed;

public final class TimeSpan {
    public final long startMillis;
    public final long endMillis;
    public final boolean enabled;

    public TimeSpan(long startMillis, long endMillis, boolean enabled) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
    }
}
