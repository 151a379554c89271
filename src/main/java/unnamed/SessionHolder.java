/*
 * Wraps a single SshSession reference that is set at construction and never replaced.
 */
package unnamed;

public final class SessionHolder {

    public final SshSession session;

    public SessionHolder(SshSession session) {
        this.session = session;
    }
}
