package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers.IO.
 */
public final class IoDispatchers {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    public static final CoroutineDispatcher io = IO;

    private IoDispatchers() {
    }
}
