package unnamed;

public abstract class Defaults4
{
    public static final Dispatcher2 defaultDispatcher = Dispatcher2.DEFAULT;

    static {
        // reading the field makes sure BaseHolder is initialised together with this class
        final int flags = BaseHolder.flags;
    }

    /**
     * Always returns the shared instance, never a new one.
     */
    public static final IoDispatcher2 defaultScope() {
        return IoDispatcher2.INSTANCE;
    }
}
