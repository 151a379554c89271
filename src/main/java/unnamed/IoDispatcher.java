package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Two uses of one name: {@link #shared} is kotlinx.coroutines.Dispatchers.IO; an instance is one
 * setting's flow as the settings store hands it to HavenApp (the MCP settings), collecting its source.
 */
public final class IoDispatcher implements Flow {
    public static final CoroutineDispatcher shared = Dispatchers.getIO();

    public final Flow source;

    public IoDispatcher(Flow source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return source.collect(collector, continuation);
    }
}
