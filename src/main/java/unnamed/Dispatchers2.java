package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers and its default dispatcher. The code reads
 * it as a dispatcher, so it is one: every block is handed on to Dispatchers.Default.
 */
public final class Dispatchers2 extends CoroutineDispatcher {
    public static final Dispatchers2 INSTANCE = new Dispatchers2();
    public static final Dispatchers2 instance = INSTANCE;
    public static final Dispatchers2 DEFAULT = INSTANCE;
    public static final Dispatchers2 defaultDispatcher = INSTANCE;
    public static final Dispatchers2 dispatcher = INSTANCE;

    private Dispatchers2() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return Dispatchers.getDefault().toString();
    }
}
