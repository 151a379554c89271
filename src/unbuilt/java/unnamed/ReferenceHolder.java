package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs a RenderSink with an AtomicReference that starts out null and can be swapped atomically.
 */
public final class ReferenceHolder {
    public final RenderSink source;
    public final AtomicReference current;

    public ReferenceHolder(RenderSink renderSink) {
        this.source = renderSink;
        this.current = new AtomicReference<>(null);
    }
}
