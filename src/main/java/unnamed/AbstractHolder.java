package unnamed;

/**
 * Common base of FallbackHolder; it declares nothing of its own.
 */
public abstract class AbstractHolder {
}
