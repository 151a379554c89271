/*
 * Thread whose run behaviour depends on the constructor used. The name-only constructor makes a
 * worker that handles expired tasks; the one taking a Runnable runs it at background priority.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    public final byte variant;

    public PriorityThread(String str) {
        super(str);
        this.variant = (byte) 0;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Handles expired tasks until the queue reports it is empty
                while (true) {
                    // An interrupt while waiting is swallowed and the loop starts over.
                    try {
                        while (true) {
                            ReentrantLock lock = PoolableTask.lock;
                            // The lock is held only while waiting for and checking the next task;
                            // processExpired runs after unlocking.
                            lock.lock();
                            PoolableTask task;
                            try {
                                task = TimeoutQueue.awaitTimeout();
                                // Receiving PoolableTask.head ends the worker; head is cleared
                                // while the lock is still held.
                                if (task == PoolableTask.head) {
                                    PoolableTask.head = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            if (task != null) {
                                task.processExpired();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // 10 is Android's background thread priority. It is applied to this thread before
                // the Runnable runs.
                Process.setThreadPriority(10);
                super.run();
                return;
        }
    }

    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
        this.variant = (byte) 1;
    }
}
