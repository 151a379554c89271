package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The kinds of the first commit's merged coroutine bodies that built parts use (the whole file, of
 * another shape, waits in src/unbuilt). Kind 1: a Reticulum session's input ([first] the session,
 * [second] the bytes) sent to its command on the session's own serial dispatcher, so keys arrive in the order
 * typed; a failure is logged, not thrown.
 */
class SessionInputJob(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        1 -> sendInput(first as ReticulumSession, second as ByteArray)
        else -> throw IllegalStateException("SessionInputJob kind $kind")
    }

    private suspend fun sendInput(session: ReticulumSession, data: ByteArray) {
        try {
            val sender = session.transport.sender
            sender.send(data)
            Log.d("ReticulumSession", "sendInput: delivered ${data.size} bytes")
        } catch (e: Exception) {
            Log.e("ReticulumSession", "sendInput failed", e)
        }
    }
}
