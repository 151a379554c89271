/*
 * Implements ThreadFactory by passing each runnable, with the stored name and daemon flag, to
 * Strings.newThread, which builds the thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        return Strings.newThread(r, name, daemon);
    }
}
