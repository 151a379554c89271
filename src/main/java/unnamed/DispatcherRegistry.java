package unnamed;

/** Another name the code gives kotlinx.coroutines.Dispatchers, read for its default dispatcher. */
public final class DispatcherRegistry {
    public static final DefaultScheduler defaultDispatcher = new DefaultScheduler();

    private DispatcherRegistry() {
    }
}
