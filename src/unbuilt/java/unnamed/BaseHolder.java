package unnamed;

public abstract class BaseHolder extends CoroutineDispatcherBase {
    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
