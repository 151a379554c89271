package unnamed;

/**
 * Common base of AbstractTransition; it declares nothing of its own.
 */
public abstract class BaseTransition {
}
