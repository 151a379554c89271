/*
 * Finds the connected session for a profile in a LiveClientRegistry and writes newline-terminated
 * commands to it, polling in 250 ms steps for both.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

class TerminalSessionRepository(
    val uiBus: UiBus,
    val sessionRepository: LiveClientRegistry
){
    /**
     * SupervisorJob keeps one failed child from cancelling the others launched in this scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun waitForConnectedSession(timeoutMs: Long, key: String): String? {
        val deadline = System.currentTimeMillis() + timeoutMs
        // A timeoutMs of zero or less skips the loop and returns null without checking even once.
        while (System.currentTimeMillis() < deadline) {
            findConnectedSession(key)?.let { return it }
            delay(250)
        }
        return null
    }

    fun findConnectedSession(key: String): String? {
        // If several sessions match, the first one in the map's iteration order wins.
        return sessionRepository.sessions.value.values
            .firstOrNull { it.profileId == key && it.state == ConnectionState9.CONNECTED }
            ?.id
    }

    /**
     * Sends the command, retrying every 250 ms for up to 5 seconds while no terminal is attached.
     */
    suspend fun sendCommand(sessionId: String, command: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            // Any exception from write counts as a failed attempt and triggers another try after
            // 250 ms.
            val r = runCatching { sessionRepository.write(sessionId, command + "\n") }
            if (r.isSuccess) {
                Log.i("TaskerOverlay","sent command to session $sessionId")
                return
            }
            delay(250)
        }
        // When time runs out, the command is dropped with only a warning; the caller gets no
        // exception.
        Log.w("TaskerOverlay","could not send command to session $sessionId (no terminal attached)")
    }

}
