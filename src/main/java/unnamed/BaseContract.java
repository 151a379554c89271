package unnamed;

/**
 * Common type of ExtendedContract; it declares nothing of its own.
 */
public interface BaseContract {
}
