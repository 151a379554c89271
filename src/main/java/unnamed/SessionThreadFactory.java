package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of one LocalPtySession (kind 1): the session's single writer thread, a daemon
 * named after the session id.
 */
public final class SessionThreadFactory implements ThreadFactory {
    public final LocalPtySession session;
    public final byte kind;

    public SessionThreadFactory(LocalPtySession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, Strings.concat("local-pty-write-", session.sessionId));
        thread.setDaemon(true);
        return thread;
    }
}
