/*
 * Runs a ScopeAction under a continuation, optionally canceling on error; closeable.
 */
package unnamed;

public interface ScopeRunner extends AutoCloseable {
    Object runInScope(boolean isCanceledOnError, ScopeAction action, ContinuationImpl3 continuation);
}
