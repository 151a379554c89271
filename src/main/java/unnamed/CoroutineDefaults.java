package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for the kotlinx.coroutines.Dispatchers object and its dispatchers:
 * io, IO, ioDispatcher and background are Dispatchers.IO; dispatcher and defaultDispatcher
 * are Dispatchers.Default.
 */
public final class CoroutineDefaults {
    public static final CoroutineDefaults INSTANCE = new CoroutineDefaults();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher ioDispatcher = IO;
    public static final CoroutineDispatcher background = IO;
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher dispatcher = defaultDispatcher;

    private CoroutineDefaults() {
    }
}
