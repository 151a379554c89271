package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers.IO.
 */
public final class IoScheduler {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher INSTANCE = io;

    private IoScheduler() {
    }
}
