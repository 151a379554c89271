package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers.IO.
 */
public final class IoDispatcher {
    public static final CoroutineDispatcher shared = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
