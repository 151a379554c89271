package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's synchronized lazy value under its shrunk name: the producer runs once, on the first getValue. */
public final class d58 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public d58(ValueProducer producer) {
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
