package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for the kotlinx.coroutines.Dispatchers object and its dispatchers:
 * io, IO, ioDispatcher and background are Dispatchers.IO; dispatcher and defaultDispatcher
 * are Dispatchers.Default. INSTANCE, read as a dispatcher, hands every block on to Dispatchers.IO.
 */
public final class CoroutineDefaults extends CoroutineDispatcher {
    public static final CoroutineDefaults INSTANCE = new CoroutineDefaults();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher ioDispatcher = IO;
    public static final CoroutineDispatcher background = IO;
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher dispatcher = defaultDispatcher;

    private CoroutineDefaults() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return IO.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        IO.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        IO.dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return IO.toString();
    }
}
