package unnamed;

/**
 * State a shell session reports: ReadyState, ShellClosed (with its exit status) or ShellFailed.
 */
public interface SessionState8 {
}
