/*
 * Schedules tasks grouped in TaskQueue objects onto threads of a ThreadPoolExecutor. readyQueues
 * holds queues with pending futureTasks and no running task, and runningTasks holds queues whose
 * activeTask is executing. awaitTask claims the earliest due task, waiting on this object until
 * one is due; finishTask releases a queue and may reschedule its task; updateQueue syncs a queue
 * after its tasks change. Because wait and notify are called on this object, callers must hold its
 * monitor or Java throws IllegalMonitorStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    /**
     * True while one thread sits in the timed wait in awaitTask; nextExecuteNanos is that wait's
     * System.nanoTime deadline.
     */
    public boolean processing;
    public long nextExecuteNanos;
    public final DispatchRunnable runnable;
    public final TypedHolder backend;
    public final Logger logger;
    public static final Logger LOGGER;
    public static final TaskRunner INSTANCE;
    public int maxThreads;
    public int runningThreads;
    public int nextQueueName;
    public final ArrayList runningTasks;
    public final ArrayList readyQueues;


    public TaskRunner(final TypedHolder backend) {
        super();
        this.backend = backend;
        TaskRunner.LOGGER.getClass();
        this.logger = TaskRunner.LOGGER;
        // Queue names count up from 10000, so the first newQueue is named Q10000.
        this.nextQueueName = 10000;
        this.runningTasks = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new DispatchRunnable(this, (byte)11);
    }

    public final void finishTask(Task task, long delayNanos, boolean skipStart) {
        TimeZone utc = Lists.UTC;
        TaskQueue queue = task.queue;

        queue.getClass();
        // Only the queue's active task may be finished; any other task hits Preconditions.fail and
        // changes nothing.
        if(queue.activeTask != task) {
            Preconditions.fail("Check failed.");
            return;
        }

        boolean cancelActive = queue.cancelActiveTask;
        queue.cancelActiveTask = false;
        queue.activeTask = null;
        this.runningTasks.remove(queue);
        // A delay of -1, a cancel request made while the task ran, or a shut-down queue each keep
        // the task from being rescheduled.
        if(delayNanos != -1 && !cancelActive && !queue.shutdown) {
            queue.scheduleAndDecide(task, delayNanos, true);
        }

        ArrayList futureTasks = queue.futureTasks;
        if(futureTasks.isEmpty() != true) {
            this.readyQueues.add(queue);
            // skipStart lets the caller requeue without starting a new thread.
            if(!skipStart) {
                this.startThread();
            }
        }
    }

    public final Task awaitTask() {
        TimeZone utc = Lists.UTC;

        while(true) {
            ArrayList readyQueues = this.readyQueues;
            if(readyQueues.isEmpty() == true) {
                return null;
            }

            long nanoTime = System.nanoTime();

            boolean multipleReady = false;
            long minDelayNanos = Long.MAX_VALUE;
            Task readyTask = null;
            for(Object queueObject: readyQueues) {
                // Index 0 of futureTasks is treated as each queue's next task.
                Task candidate = (Task)((TaskQueue)queueObject).futureTasks.get(0);

                long delayNanos = Math.max(0, candidate.nextExecuteNanoTime - nanoTime);
                if(delayNanos > 0) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                    continue;
                }

                // A second due task stops the scan early; the flag later starts another thread to
                // take it.
                if(readyTask != null) {
                    multipleReady = true;
                    break;
                }

                readyTask = candidate;
            }

            ArrayList runningQueues = this.runningTasks;
            if(readyTask != null) {
                TimeZone startUtc = Lists.UTC;
                readyTask.nextExecuteNanoTime = -1;
                TaskQueue queue = readyTask.queue;
                queue.getClass();
                queue.futureTasks.remove(readyTask);
                readyQueues.remove(queue);
                queue.activeTask = readyTask;
                runningQueues.add(queue);
                // Another thread starts if a second task is already due, or if no thread is
                // waiting while other ready queues remain.
                if(multipleReady || this.processing == false && readyQueues.isEmpty() == false) {
                    this.startThread();
                }
                return readyTask;
            }

            if(this.processing) {
                // A thread is already waiting; it is woken only if this scan found an earlier
                // deadline than its own, and this thread returns null.
                if(minDelayNanos < this.nextExecuteNanos - nanoTime) {
                    this.notify();
                }
                return null;
            }

            this.processing = true;
            this.nextExecuteNanos = nanoTime + minDelayNanos;
            try {
                TimeZone waitUtc = Lists.UTC;
                if(minDelayNanos > 0L) {
                    long waitMillis = minDelayNanos / 1000000L;
                    // The delay is split for wait(millis, nanos): 2,500,000 ns becomes 2 ms and
                    // 500,000 ns.
                    long waitNanos = minDelayNanos - (waitMillis * 1000000L);
                    if(waitMillis > 0L || minDelayNanos > 0L) {
                        this.wait(waitMillis, ((int)waitNanos));
                    }
                }
            }
            catch(InterruptedException ignore) {
                TimeZone cancelUtc = Lists.UTC;

                // On interrupt every running and ready queue is told to cancel; the loops run
                // backwards so removing index i_1 skips no entries.
                for(int i = runningQueues.size() - 1; -1 < i; --i) {
                    TaskQueue runningQueue = (TaskQueue)runningQueues.get(i);
                    runningQueue.cancelAllAndDecide();
                }

                for(int i_1 = readyQueues.size() - 1; -1 < i_1; --i_1) {
                    TaskQueue readyQueue = (TaskQueue)readyQueues.get(i_1);
                    readyQueue.cancelAllAndDecide();
                    ArrayList futureTasks = readyQueue.futureTasks;
                    if(futureTasks.isEmpty() != false) {
                        readyQueues.remove(i_1);
                    }
                }
            } finally {
                // processing is cleared after timeout, notify or interrupt alike, and the loop
                // then scans again.
                this.processing = false;
            }
        }
    }

    public final void updateQueue(TaskQueue queue) {
        queue.getClass();
        TimeZone utc = Lists.UTC;
        // A queue with a running task stays out of readyQueues; finishTask requeues it later.
        if(queue.activeTask == null) {
            boolean isEmpty = queue.futureTasks.isEmpty();
            ArrayList readyQueues = this.readyQueues;
            if(isEmpty) {
                readyQueues.remove(queue);
            } else {
                byte[] bytes = UtilCommon.EMPTY_BYTE_ARRAY;
                if(!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            }

        }

        // Wakes the waiting thread so it rescans, or starts a thread when none is waiting.
        if(this.processing) {
            this.notify();
        }
        else {
            this.startThread();
        }
    }

    public final TaskQueue newQueue() {
        int name;
        // Only the counter update is synchronized; the queue is built outside the lock.
        synchronized(this) {
            name = this.nextQueueName;
            this.nextQueueName = name + 1;
        }
        return new TaskQueue(this, Strings.concat("Q", name));
    }

    public final void startThread() {
        TimeZone utc = Lists.UTC;
        int count = this.runningThreads;
        // Once runningThreads exceeds maxThreads no thread is started; otherwise the count rises
        // and the shared DispatchRunnable goes to the ThreadPoolExecutor in backend.target.
        if(count > this.maxThreads) {
            return;
        }
        count++;
        this.runningThreads = count;
        ((ThreadPoolExecutor) this.backend.target).execute(this.runnable);
    }

    static {
        // LOGGER is assigned before INSTANCE is built because the constructor calls getClass on
        // it, which would throw NullPointerException if the order were swapped.
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        LOGGER = logger;
        INSTANCE = new TaskRunner(new TypedHolder(new NamedThreadFactory2(HashUtils.buildString(new StringBuilder(), Lists.libraryName, " TaskRunner"), true)));
    }
}
