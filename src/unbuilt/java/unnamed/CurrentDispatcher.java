/*
 * Gives each thread one lazily created TaskLimiter kept in a ThreadLocal.
 */
package unnamed;

public abstract class CurrentDispatcher {
    public static final ThreadLocal currentLocal = new ThreadLocal();

    public static TaskLimiter getCurrent() {
        ThreadLocal threadLocal = currentLocal;
        TaskLimiter taskLimiter = (TaskLimiter) threadLocal.get();
        // On a thread's first call a ThreadEventLoop bound to that thread is created and cached.
        // Later calls on the same thread return that same instance.
        if (taskLimiter == null) {
            taskLimiter = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(taskLimiter);
        }
        return taskLimiter;
    }
}
