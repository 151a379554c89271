/*
 * Runs coroutines in a private supervisor scope and completes once, after the lifecycle has been
 * attached and then stopped, with no stop callback running and no task left. attach stores the
 * stop and done callbacks and joins a LifecycleGroup, stopping at once if that group already
 * completed. stop cancels the job and runs onStop, while launchTask counts each task and
 * decrements the count when the task completes. stop, attach and each task completion call
 * tryFinish, which checks every condition under the lock.
 */
package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TaskLifecycle(
    context: CoroutineContext,
) {
    val lock = Any()
    val job = SupervisorJob()
    /**
     * minusKey(Job) drops any parent job from the context, so this SupervisorJob is the scope's
     * only job and one failing task does not cancel its siblings.
     */
    val scope = CoroutineScope(context.minusKey(Job) + job)

    var onStop: () -> Unit = {}
    var onDone: () -> Unit = {}
    var started = false
    var cancelled = false
    var inProgress = false
    var finished = false
    var runningCount = 0
    @Volatile var cancelRequested = false
    val signal = CompletableDeferred<Unit>()

    fun stop() {
        val stop: () -> Unit
        synchronized(lock) {
            // A repeated stop, or a stop after finishing, does nothing.
            if (cancelRequested || finished) return
            cancelRequested = true
            // inProgress keeps tryFinish from completing while the stop callback is still running.
            inProgress = true
            stop = onStop
        }
        job.cancel()
        try {
            stop()
        } finally {
            synchronized(lock) { inProgress = false }
            tryFinish()
        }
    }

    suspend fun awaitCompletion() {
        signal.await()
        job.join()
    }

    fun attach(stop: () -> Unit, group: LifecycleGroup) {
        synchronized(lock) {
            onStop = stop
            onDone = {
                group.removeLifecycle(this)
            }
        }
        val completed = synchronized(group.lock) {
            if (group.completed) {
                true
            } else {
                (group.store as LinkedHashSet<TaskLifecycle>).add(this)
                false
            }
        }
        if (completed) {
            this.stop()
        }
        synchronized(lock) { started = true }
        tryFinish()
    }

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job? {
        val task: Job
        synchronized(lock) {
            // Returns null rather than launching once stop was requested or the lifecycle
            // finished.
            if (finished || cancelRequested) return null
            runningCount++

            task = scope.launch(start = CoroutineStart.LAZY, block = block)

            // Still holding the lock — register the completion handler before the
            // lazily created job is started.
            task.invokeOnCompletion {
                synchronized(lock) { runningCount-- }
                tryFinish()
            }
        }
        task.start()

        return task
    }

    fun tryFinish() {
        val done: () -> Unit
        synchronized(lock) {
            if (!started) return
            if (!cancelled && !cancelRequested) return
            if (inProgress) return
            if (runningCount != 0) return
            if (finished) return
            finished = true
            done = onDone
        }
        // The stop callback has already run when the lifecycle was stopped explicitly.
        if (!cancelRequested) {
            onStop()
        }
        job.complete()
        done()
        signal.complete(Unit)
    }
}
