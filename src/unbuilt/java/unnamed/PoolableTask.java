/*
 * Time limit whose enter and tryExit calls register and unregister it with a shared pool under one
 * static lock. The byte state tracks the cycle: enter moves it from 0 to 1 and schedules the task.
 * tryExit returns it to 0 and removes the task from the pool if the state was still 1.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PoolableTask extends TimeLimit {
    public static final ReentrantLock poolLock;
    public static PoolableTask head;
    public static final Condition poolNotEmpty;
    public static final long maxIdleNanos;
    public static final char maxWaitMillis;
    public static final TaskPool pool;

    public byte state;
    public long timestamp;
    public int poolIndex = -1;

    static {
        TaskPool taskPool = new TaskPool();
        taskPool.items = new PoolableTask[8];
        pool = taskPool;
        ReentrantLock reentrantLock = new ReentrantLock();
        poolLock = reentrantLock;
        Condition newCondition = reentrantLock.newCondition();
        newCondition.getClass();
        poolNotEmpty = newCondition;
        // Both limits equal 60 seconds, one in milliseconds and one in nanoseconds.
        maxWaitMillis = (char) 60000;
        maxIdleNanos = 60000000000L;
    }

    public final void enter() {
        // A task with neither a timeout nor a deadline is never scheduled.
        if (this.timeout == 0 && !this.hasDeadline) {
            return;
        }
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            // Calling enter a second time without a tryExit in between throws.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = (byte) 1;
            ShapeFactory.schedule(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    public void onRecycle() {
    }

    public final boolean tryExit() {
        byte b;
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            b = this.state;
            this.state = (byte) 0;
            if (b == 1) {
                pool.remove(this);
            }
            reentrantLock.unlock();
            boolean z = false;
            // Returns true only when the state was 2 at exit.
            if (b == 2) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }
}
