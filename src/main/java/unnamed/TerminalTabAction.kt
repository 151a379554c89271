/*
 * Performs one tab action for a session id, chosen by kind. 0 publishes session info to scrollFlow
 * or emits an error, 1 and 4 close the session, 2 opens a plain shell, 3 looks up a profile, 5
 * suspends until the session appears in sessionsFlow, and any other kind waits for that with a
 * two-second limit and then selects the tab.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class TerminalTabAction(
    val kind: Byte,
    val owner: TerminalViewModel,
    val sessionId: String
) {
    suspend operator fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {

                val session = owner.buildSessionInfo(sessionId)
                if (session == null) {
                    owner.errorMessageFlow.tryEmit(owner.context.getString(R.string.error_failed_to_load_session_info))
                } else {
                    owner.scrollFlow.value = session
                }
            }
            1, 4 -> {

                return SessionRepository.closeSession(owner.sshManager, sessionId)
            }
            2 -> {

                val manager = owner.sshManager
                val flow = owner.fullscreenFlow
                // fullscreenFlow stays true for the whole attempt and is reset in the finally
                // block, even when connecting fails or the coroutine is cancelled.
                flow.value = true
                try {
                    try {
                        manager.prepare(sessionId)
                        manager.openChannel(sessionId, "shell")
                        owner.connectSession(sessionId)
                    } catch (e: Exception) {
                        Log.e("TerminalViewModel", "onNewTabPlainShellSelected failed", e)
                        // On failure the session is removed before the error is emitted, and the
                        // message falls back to the exception's class name.
                        manager.remove(sessionId)
                        owner.errorMessageFlow.tryEmit(
                            owner.context.getString(
                                R.string.error_ssh_could_not_connect,
                                e.message ?: e.javaClass.simpleName
                            )
                        )
                    }
                } finally {
                    flow.value = false
                }
            }
            3 -> {

                return owner.profileRepository.findProfile(sessionId)
            }
            5 -> {

                return owner.sessionsFlow.first { sessions -> sessions.any { it.sessionId == sessionId } }
            }
            else -> {

                // Waits up to two seconds for the session to appear, then selects its tab.
                withTimeoutOrNull(2000L) {
                    TerminalTabAction(5, owner, sessionId).invoke()
                }
                // The list is read even after a timeout, so idx is -1 and no tab is selected if
                // the session never appeared.
                val currentSessions = owner.sessionsFlow.value
                val idx = currentSessions.indexOfFirst { it.sessionId == sessionId }
                if (idx >= 0) {
                    owner.selectTab(idx)
                }
            }
        }
        return Unit
    }
}
