package unnamed;

/**
 * Common base of the small value holders EmptyHolder2, LongValue and TimedFlag; it declares
 * nothing of its own.
 */
public abstract class BaseTimedState {
}
