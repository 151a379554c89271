package unnamed

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.talrelix.terminal.TerminalEmulator

/**
 * Kinds 5, 9, 10 and 24 of the code's suspend task (the first commit's whole SuspendTask waits).
 * Kind 9 hands a command session's emulator ([subject]) to the callback [first] when it has one;
 * kind 10 hands the colour values [first] to the callback [subject].
 * Kind 24: the main window's pending Tasker command, sent by [subject], the session repository,
 * to the connected session of profile [first]; when none is connected yet it waits up to 30 s
 * for one. The command [second] is dropped when no session connects.
 * Kind 5: the exec reader's error stream [subject] read to its end; a read error after the exec
 * was cancelled ([first] set) gives no bytes.
 */
class SuspendTask(
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    constructor(result: Any?, payload: Any?, completion: Continuation<*>?, kind: Byte) :
        this(result, payload, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = subject
        val payload = first
        when (kind.toInt()) {
            9 -> {
                val session = result as CommandSession
                val nextPane = session.emulator
                // Without an emulator the callback is skipped and the task still ends normally.
                if (nextPane != null) {
                    (payload as (TerminalEmulator) -> Unit)(nextPane)
                }
                return Unit
            }
            10 -> {
                val values2 = payload as ColorValues
                val onApply = result as (ColorValues) -> Unit
                onApply.invoke(values2)
                return Unit
            }
        }
        if (kind.toInt() == 5) {
            return try {
                CommonUtils.readAllBytes(subject as InputStream)
            } catch (e: IOException) {
                if (!(first as AtomicBoolean).get()) throw e
                ByteArray(0)
            }
        }
        val sessions = subject as TerminalSessionRepository
        val profileId = first as String
        val sessionId = sessions.findConnectedSession(profileId)
            ?: sessions.waitForConnectedSession(30_000L, profileId)
            ?: return Unit
        sessions.sendCommand(sessionId, second as String)
        return Unit
    }
}
