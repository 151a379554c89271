package unnamed

import com.jcraft.jsch.ChannelExec
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Kind 3 of the code's multi-task coroutine, the exec reader's watchdog ([ConnectSessionCoroutine3]
 * kind 3): after [timeoutMs] the exec is marked [cancelled] and its [channel] closed, so the
 * readers blocked on its streams end.
 */
class MultiTaskCoroutine(
    private val timeoutMs: Long,
    private val cancelled: AtomicBoolean,
    private val channel: ChannelExec?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMs)
        cancelled.set(true)
        channel?.disconnect()
    }
}
