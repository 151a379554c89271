package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.IO under its shrunk name (c). */
public final class yo1 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private yo1() {
    }
}
