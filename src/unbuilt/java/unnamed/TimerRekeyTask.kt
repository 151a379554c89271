package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerRekeyTask(
    private val connection: SshConnection,
    private val mode: Byte,
) {
    // Mode 0 runs the rekey; any other mode waits for the interval and then schedules it.
    public suspend fun run() {
        if (mode == 0.toByte()) {
            connection.runTask("TimerRekey", CoroutineTask4(2, null, 3))
        } else {
            delay(connection.rekeyInterval)
            // The connection is checked again after the delay, so a closed connection or disabled
            // config drops the rekey.
            if (!connection.closed && (connection.stateHolder.value as StateNode).config.enabled) {
                connection.scope.launch {
                    // A mode-0 task runs the rekey once and schedules nothing further.
                    TimerRekeyTask(connection, 0).run()
                }
            }
        }
    }
}
