package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * What an opened mosh or Eternal Terminal session hands its terminal: send writes input bytes,
 * resize passes the columns and rows, start starts the session, callback closes it (DispatchTask4
 * tag 13 runs it), state is the session's state as it publishes it.
 */
public final class SessionControls {
    public final ResultCallback3 send;
    public final Function2 resize;
    public final ValueProducer start;
    public final ValueProducer callback;
    public final StateFlow state;

    public SessionControls(ResultCallback3 send, Function2 resize, ValueProducer start, ValueProducer callback, StateFlow state) {
        this.send = send;
        this.resize = resize;
        this.start = start;
        this.callback = callback;
        this.state = state;
    }
}
