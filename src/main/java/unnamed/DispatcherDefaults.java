package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The code's name for Dispatchers.Default. */
public final class DispatcherDefaults {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final SchedulerDispatcher DEFAULT = new SchedulerDispatcher();

    private DispatcherDefaults() {
    }
}
