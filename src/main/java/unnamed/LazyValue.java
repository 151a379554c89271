/*
 * Produces a value on its first request and caches it, using HavenUtils.KIND_THIRTEEN in value as
 * the not-yet-computed marker.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements LazyClient, Serializable {

    public ValueProducer initializer;
    // Holds HavenUtils.KIND_THIRTEEN until the initializer has run
    public Object value;

    public LazyValue() {
    }

    /** Runs initializer on the first getValue. */
    public LazyValue(ValueProducer initializer) {
        this.initializer = initializer;
        this.value = HavenUtils.KIND_THIRTEEN;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing never triggers the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public Object getValue() {
        Object value = this.value;
        // After the first call value no longer holds the marker, so produce runs once and
        // initializer is dropped so it can be collected.
        if (value == HavenUtils.KIND_THIRTEEN) {
            value = initializer.produce();
            this.value = value;
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != HavenUtils.KIND_THIRTEEN;
    }
}
