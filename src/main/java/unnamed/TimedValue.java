package unnamed;

/**
 * Index, value and timestamp triple; without equals it compares by identity.
 */
public final class TimedValue {
    public final int index;
    public final ByteString3 value;
    public final long timestamp;

    public TimedValue(int index, ByteString3 value, long timestamp) {
        this.index = index;
        this.value = value;
        this.timestamp = timestamp;
    }
}
