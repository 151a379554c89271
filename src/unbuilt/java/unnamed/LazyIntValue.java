package unnamed;

import androidx.compose.foundation.pager.PagerState;

public final class LazyIntValue extends PagerState {
    public static final StateConverter CONVERTER = Converters.of(new Action2((byte) 17), new ToolDescriptionProvider((byte) 14));
    public final ParcelableSnapshotMutableState lazyValue;

    public LazyIntValue(int defaultValue, float offset, ValueProducer valueProducer) {
        // The superclass (PagerState) takes the current page, then its offset fraction, as this
        // constructor does.
        super(defaultValue, offset);
        this.lazyValue = MutableStates.of(valueProducer);
    }

    @Override
    public final int getPageCount() {
        // The stored producer runs on every read, so the value is never cached.
        return ((Number) ((ValueProducer) this.lazyValue.getValue()).produce()).intValue();
    }
}
