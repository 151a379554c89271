package unnamed;

/**
 * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
 */
public enum ServiceState2 {
    STOPPED,
    INSTALLING,
    STARTING,
    RUNNING,
    ERROR
}
