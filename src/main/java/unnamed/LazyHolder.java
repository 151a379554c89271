/*
 * An Event holding one cached value; a null source event throws, and the source is not kept.
 */
package unnamed;

import java.util.Objects;

public final class LazyHolder implements Event {

    public final Object value;

    public LazyHolder(Event other, Object cached) {
        Objects.requireNonNull(other);
        this.value = cached;
    }
}
