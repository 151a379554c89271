/*
 * Captures DispatcherLoader.dispatcher once, at class initialization, as the constant DEFAULT.
 */
package unnamed;

public abstract class ThemeDefaults3 {
    public static final DispatcherHandle DEFAULT;

    static {
        Dispatchers2 dispatchers = Dispatchers2.DEFAULT;
        DEFAULT = DispatcherLoader.dispatcher;
    }
}
