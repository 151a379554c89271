package unnamed;

/**
 * The code's name for kotlinx's Dispatchers object as a value ({@link DispatcherProvider}): the
 * desktops page's actions (SessionActionHandler) take it into a local they never read; the
 * dispatcher they launch on is {@link Dispatchers2#defaultDispatcher}.
 */
public enum DispatcherProviders implements DispatcherProvider {
    instance
}
