package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's names for kotlinx.coroutines.Dispatchers.IO.
 */
public final class IoDispatcher2 {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher c = IO;
    public static final CoroutineDispatcher DISPATCHER = IO;
    public static final CoroutineDispatcher INSTANCE = IO;
    public static final CoroutineDispatcher instance = IO;
    public static final CoroutineDispatcher ioDispatcher = IO;

    private IoDispatcher2() {
    }
}
