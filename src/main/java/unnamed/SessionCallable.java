package unnamed;

import java.util.concurrent.Callable;

import sh.haven.core.local.PtyBridge;

/**
 * Callable of a LocalPtySession (kind 2): forks the session's command on a new 24 x 80 PTY and
 * returns {masterFd, pid}, or {-1, errno} when the fork fails.
 */
public final class SessionCallable implements Callable<int[]> {
    public final LocalPtySession session;
    public final byte kind;

    public SessionCallable(LocalPtySession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final int[] call() {
        LocalPtySession session = this.session;
        return PtyBridge.INSTANCE.nativeForkPty(session.command, session.args, session.env, 24, 80, null);
    }
}
