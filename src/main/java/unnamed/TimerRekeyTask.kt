package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The re-key timer: a launch block ([ReceiveAction] starts it once the user-auth service is accepted). */
class TimerRekeyTask(
    private val connection: SshConnection,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The shape the handlers build it in (a suspend lambda's continuation, unused here). */
    constructor(connection: SshConnection, continuation: Continuation<*>?, mode: Byte) : this(connection, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // Mode 0 runs the rekey; any other mode waits for the interval and then schedules it.
    public suspend fun run() {
        if (mode == 0.toByte()) {
            // The machine's REKEY_STARTED step (KexContinuation kind 6) sends this side's KEXINIT.
            connection.runTask("TimerRekey") { machine -> machine.awaitKexStart() }
        } else {
            delay(connection.rekeyInterval)
            // The connection is checked again after the delay, so a closed connection or disabled
            // config drops the rekey.
            if (!connection.closed && connection.rekeyInterval > 0) {
                connection.scope!!.launch {
                    // A mode-0 task runs the rekey once and schedules nothing further.
                    TimerRekeyTask(connection, 0).run()
                }
            }
        }
    }
}
