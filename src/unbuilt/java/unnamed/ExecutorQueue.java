/*
 * Holds a lock object, a task list and a closed flag; the constructor null-checks the executor
 * through getClass, then creates the lock and empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorQueue {
    public final Object lock;
    public final ArrayList tasks;
    public boolean closed;

    public ExecutorQueue(Executor executor, LazyInitializer function0) {
        executor.getClass();
        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
