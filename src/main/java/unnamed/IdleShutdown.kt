package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sh.haven.core.local.LocalSessionManager

/**
 * The local sessions' idle shutdown, whose wait is ResumableCoroutine kind 7: [start] waits the PRoot
 * idle timeout the settings' Timeout row stores ([settings], 0: off); then, when no session of
 * [sessionManager]'s registry is RUNNING, no system VM runs and no desktop is up, every local session
 * of [service] is disconnected and the PRoot processes left behind are killed. [cancel] ends the wait.
 */
class IdleShutdown(
    @JvmField val settings: DatabaseHolder,
    @JvmField val sessionManager: LocalSessionManager,
    @JvmField val service: LocalSessionManager,
) {
    private var job: Job? = null

    /** Starts the wait on [scope], in place of one already waiting. */
    fun start(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch { ResumableCoroutine(7, this@IdleShutdown).invoke(null) }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
