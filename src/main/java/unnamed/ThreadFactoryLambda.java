package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory picked by kind. Kind 8 makes the daemon thread of LocalPtySession's shared
 * executor, on which forkpty calls run one at a time.
 */
public final class ThreadFactoryLambda implements ThreadFactory {
    public final byte kind;

    public ThreadFactoryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "local-pty-fork");
        thread.setDaemon(true);
        return thread;
    }
}
