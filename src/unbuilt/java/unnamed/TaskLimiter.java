/*
 * Tracks outstanding work in one long counter and runs queued tasks on demand. reserve and release
 * move it by 2^32 for active work and by 1 otherwise, and a non-active reserve marks the limiter
 * closed.
 */
package unnamed;

public abstract class TaskLimiter extends CoroutineDispatcherBase {
    public static final int INITIAL_COUNT;
    public boolean closed = false;
    public long count;
    public TaskQueue queue;

    public abstract long getCapacity();

    public abstract void shutdown();

    public final void release(boolean isActive) {
        // E.g. reserve(true) then reserve(false) gives 4294967297; release(false) leaves
        // 4294967296, and release(true) reaches 0, calling shutdown.
        long l = isActive ? 4294967296L : 1L;
        this.count -= l;
        if (this.count <= 0 && this.closed) {
            shutdown();
        }
    }

    public final void enqueue(Task task) {
        TaskQueue taskQueue = this.queue;
        // The queue is created on first enqueue, so runNext returns false until then.
        if (taskQueue == null) {
            taskQueue = new TaskQueue();
            this.queue = taskQueue;
        }
        taskQueue.addLast(task);
    }

    public final void reserve(boolean isActive) {
        this.count += isActive ? 4294967296L : 1L;
        if (!isActive) {
            this.closed = true;
        }
    }

    public final boolean runNext() {
        TaskQueue taskQueue = this.queue;
        if (taskQueue == null) {
            return false;
        }
        Task task = (Task) taskQueue.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    static {
        INITIAL_COUNT = 0;
    }
}
