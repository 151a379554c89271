/*
 * Runs one of two connection checks chosen by mode. Mode 0 checks sessions with a 5000 ms
 * argument. Any other value collects the network monitor's channel into a ConnectionCollector,
 * debounced by 2 seconds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import sh.haven.core.ssh.SshConnectionService

class SshConnectionProbe(
    private val mode: Byte,
    private val service: SshConnectionService,
) {
    suspend fun run(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> probeSessions()
            else -> probeNetwork()
        }
    }

    private suspend fun probeSessions() {
        val sessionManager = this.service.sessionManager
        sessionManager.checkSessions(5_000L, null)
    }

    private suspend fun probeNetwork() {
        val channel = this.service.networkMonitor
        // An update followed by another within 2000 ms is dropped.
        channel.channel.debounce(2_000L).collect(ConnectionCollector(service))
    }
}
