package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers.Default.
 */
public final class WorkerDispatchers {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private WorkerDispatchers() {
    }
}
