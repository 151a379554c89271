package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The Reticulum sessions' dispatcher: one IO thread at a time, so a session's inputs, each launched on its own,
 * are sent in the order they came.
 */
public final class WorkerDispatchers {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO().limitedParallelism(1, null);

    private WorkerDispatchers() {
    }
}
