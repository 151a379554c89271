package unnamed;

public final class LazyIntValue extends IntValueState {
    public static final StateConverter CONVERTER = Converters.of(new Action2((byte) 17), new ToolDescriptionProvider((byte) 14));
    public final ParcelableSnapshotMutableState lazyValue;

    public LazyIntValue(int defaultValue, float offset, ValueProducer valueProducer) {
        // The superclass takes offset first and defaultValue second, the reverse of this
        // constructor.
        super(offset, defaultValue);
        this.lazyValue = MutableStates.of(valueProducer);
    }

    @Override
    public final int getIntValue() {
        // The stored producer runs on every read, so the value is never cached.
        return ((Number) ((ValueProducer) this.lazyValue.getValue()).produce()).intValue();
    }
}
