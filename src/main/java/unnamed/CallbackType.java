package unnamed;

/**
 * Common type of TypedCallback; it declares nothing of its own.
 */
public interface CallbackType {
}
