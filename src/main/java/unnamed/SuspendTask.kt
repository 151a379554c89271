package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 24 of the code's suspend task (the first commit's whole SuspendTask waits): the main
 * window's pending Tasker command, sent by [subject], the session repository, to the connected
 * session of profile [first]; when none is connected yet it waits up to 30 s for one. The
 * command [second] is dropped when no session connects.
 */
class SuspendTask(
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = subject as TerminalSessionRepository
        val profileId = first as String
        val sessionId = sessions.findConnectedSession(profileId)
            ?: sessions.waitForConnectedSession(30_000L, profileId)
            ?: return
        sessions.sendCommand(sessionId, second as String)
    }
}
