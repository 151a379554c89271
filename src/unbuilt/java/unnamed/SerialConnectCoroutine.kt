/*
 * Runs one connect attempt for a serial profile as a suspending block, using the view model's BLE
 * session manager when kind is 0 and its Bluetooth session manager otherwise. It returns early if
 * a session for the profile is already connected. Otherwise it marks the profile as connecting,
 * clears the error and creates a session. On success it touches the profile, logs the elapsed time
 * and publishes the connected id. On failure it logs the error, disconnects the new session and
 * publishes the message.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

// Connects a serial profile over BLE GATT (kind 0) or Bluetooth Classic SPP/RFCOMM (any other kind),
// reporting progress through the view model's flows and its connection log.
internal class SerialConnectCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val request: ConnectionProfile,
    private val kind: Byte, // 0 = BLE, 1 = BT Classic
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val err = vm.errorFlow
        val connected = vm.connectedFlow
        val connecting = vm.connectingFlow
        val id = request.id
        // Already connected to this profile: just mark it and stop.
        if (kind == 0.toByte()) {
            // Only sessions whose profileId matches are checked, and an early return leaves
            // connectingFlow and errorFlow unchanged.
            val active = vm.bleSessions.sessionsState.value.values
                .filter { it.profileId == id }
            if (active.any { it.status == ConnectionStatus2.CONNECTED }) {
                connected.value = id; return
            }
        } else {
            val active = vm.btSessions.sessionsState.value.values
                .filter { it.profileId == id }
            if (active.any { it.status == SessionStatus.CONNECTED }) {
                connected.value = id; return
            }
        }
        // Set before the session is created; the finally block resets it to null whether connect
        // returns or throws.
        connecting.value = id
        err.value = null
        val host = request.host
        // Both log entries measure from here; a connect that finishes 1200 ms later logs an
        // elapsed value of 1200.
        val startTime = System.currentTimeMillis()
        val connId = if (kind == 0.toByte()) vm.bleSessions.addSession(id, request.label, host)
                     else vm.btSessions.startSession(id, request.label, host)
        try {
            if (kind == 0.toByte()) vm.bleSessions.connect(connId) else vm.btSessions.connect(connId)
            vm.videoRepository.touchProfile(request.id)
            val elapsed = System.currentTimeMillis() - startTime
            val what = if (kind == 0.toByte()) "BLE serial (GATT) link up to $host"
                      else "Bluetooth serial (SPP/RFCOMM) link up to $host"
            vm.connectionLogRepository.logEvent(request.id, ConnectionState.CONNECTED, elapsed, what)
            vm.gatt()
            connected.value = request.id
        } catch (e: Exception) {
            val msg = if (kind == 0.toByte()) ConnectionsViewModel.describeBleError(e)
                      else ConnectionsViewModel.describeBtError(e)
            Log.e("ConnectionsVM", "${if (kind == 0.toByte()) "connectBleSerial" else "connectBtSerial"} failed: $msg", e)
            val elapsed = System.currentTimeMillis() - startTime
            val msg2 = "${if (kind == 0.toByte()) "BLE serial connect to " else "Bluetooth serial connect to "}$host failed: $msg"
            vm.connectionLogRepository.logEvent(request.id, ConnectionState.FAILED, elapsed, msg2)
            // Disconnects by the connId created above for this attempt, before the error is
            // published.
            if (kind == 0.toByte()) vm.bleSessions.disconnect(connId)
            else vm.btSessions.disconnect(connId)
            err.value = msg
            vm.log.append("${request.label}: $msg")
        } finally {
            connecting.value = null
        }
    }
}
