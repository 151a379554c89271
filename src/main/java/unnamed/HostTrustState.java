package unnamed;

/**
 * The value the host authentication body's second form (HostAuthScreenContent kind 1) hands its
 * content lambda (ContentLambda kind 8). No file of the first commit builds one or reads a member
 * of it, so it has none.
 */
public interface HostTrustState {
}
