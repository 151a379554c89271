package unnamed;

/**
 * The outcome of an operation, implemented by its failure kinds (Failure, FailedResult,
 * FailureResult4).
 */
public interface OperationResult {
}
