package unnamed;

/**
 * Outcome of an authentication method attempt; MethodsFailure carries the methods still allowed.
 */
public interface MethodResult {
}
