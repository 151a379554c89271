package unnamed;

/**
 * Interface for executing delayed function calls
 */
public interface DelayedExecutor {

    /**
     * Execute a delayed function call
     * @param delayMillis delay in milliseconds
     * @param action the code block to execute
     * @return an opaque identifier that can be used to cancel the execution
     */
    Object executeDelayed(long delayMillis, ValueProducer action);

    /**
     * Remove a delayed execution function call
     * @param handle the handle returned by {@link #executeDelayed(long, ValueProducer)}
     */
    void removeDelayedExecution(Object handle);
}
