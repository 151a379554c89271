package unnamed;

/** Told when a range (its length and the current value in it) changes. */
public interface RangeListener {
    void onRangeChanged(long length, long value);
}
