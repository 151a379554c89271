package unnamed;

/**
 * Common type of error states; ErrorState5 carries a message and an optional cause.
 */
public interface ErrorStateBase {
}
