package unnamed;

/**
 * Outcome of a key login: HostKeyResult on success, FailureResult5 with a message otherwise.
 */
public interface LoginOutcome {
}
