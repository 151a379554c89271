package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The code's name for kotlinx.coroutines.Dispatchers.IO.
 */
public final class BackgroundDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    /** The same dispatcher under the name the key view model's provider import reads. */
    public static final CoroutineDispatcher shared = INSTANCE;

    private BackgroundDispatcher() {
    }
}
