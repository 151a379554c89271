package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's synchronized lazy value: the producer runs once, on the first getValue. */
public final class SynchronizedLazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public SynchronizedLazyValue(ValueProducer producer) {
        this.lazy = LazyKt.lazy(producer::produce);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
