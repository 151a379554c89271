package unnamed;

/**
 * Adds nothing to Fallback, so all behaviour is inherited unchanged.
 */
public final class SuspendFallback extends Fallback {
}
