package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Extends Continuation, so a sink can also be passed where a Continuation is expected.
 */
public interface ChannelSink extends Continuation {
    StringValue2 trySend(Object element, final TriFunction handler);

    void deliver(Object element, final TriFunction handler);

    public void offerValue(Object element);

    public boolean close(Throwable cause);
}
