package unnamed

import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import kotlin.jvm.functions.Function2

/** The MCP tool providers under the name ToolCallCoroutine's tool constructor takes them by (variants 1 and 5). */
typealias RecordingManager = McpToolProvider

/**
 * The new sync job's id of the sync-job tool (ToolCallCoroutine imports it as IdGenerator; main's IdGenerator is
 * WorkManager's job-id generator over its WorkDatabase, another class).
 */
object SyncJobIds {
    /** A fresh random UUID string. */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}

/**
 * One output stream of a command run on an sshlib session channel, read to its end (ToolCallCoroutine variant 2
 * starts both with async): kind 0 the channel's data (stdout), any other kind its extended data (stderr). The
 * result is the bytes read.
 */
class StreamLambda(
    private val session: SshChannel,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val body: suspend () -> Any? = {
        val out = ByteArrayOutputStream()
        while (true) out.write((if (kind.toInt() == 0) session.readBytes() else session.readExtendedBytes()) ?: break)
        out.toByteArray()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The time limit of a command run on an sshlib session channel (ToolCallCoroutine variant 2, kind 4): after
 * [timeoutMillis] it marks [cancelled] and closes the channel, which ends both readers. The run cancels it when
 * the command finishes first.
 */
class TimeoutLambda(
    private val timeoutMillis: Long,
    private val cancelled: AtomicBoolean,
    private val session: SshChannel,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val body: suspend () -> Any? = {
        delay(timeoutMillis)
        cancelled.set(true)
        session.close()
        Unit
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The exec request of a command on an sshlib session channel (ToolCallCoroutine variant 2, kind 7): its result
 * is true when the server accepted it.
 */
class ExecLambda(
    private val session: SshChannel,
    private val command: String,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) {
    internal val request: suspend () -> Any? = {
        session.sendRequest("exec", 1, 0, SshlibClient.sshString(command.toByteArray(Charsets.UTF_8)))
    }
}

/** Sends [request] on this channel, resuming [continuation] with the server's answer (true: accepted). */
fun SshChannel.execute(request: ExecLambda, continuation: Continuation<Any?>): Any? =
    request.request.startCoroutineUninterceptedOrReturn(continuation)

/** Awaits this job's value, resuming [continuation] with it (ToolCallCoroutine's frames call await so). */
fun Deferred<Any?>.await(continuation: Continuation<Any?>): Any? {
    val deferred = this
    return suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The sshlib engine's failures, as ToolCallCoroutine variant 2 raises them. */
object ExceptionUtils {
    /** Throws an [SshException] with [message] and [cause]. */
    @JvmStatic
    fun raise(message: String, cause: Throwable?): Nothing = throw SshException(message, cause)
}

/** The text a toolbar snippet (a custom key) types: its sent value, under the snippet tool's name for it (ToolCallCoroutine variant 5). */
val ComposeContent.text: String
    get() = value

/** A flow's first value, resuming [continuation] with it (the snippet tool reads the stored rows and library so). */
object FlowUtils {
    @JvmStatic
    fun first(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** A JSON object from alternating keys and values. */
object JsonUtils {
    @JvmStatic
    fun objectOf(vararg keysAndValues: Any?): JSONObject {
        val result = JSONObject()
        var i = 0
        while (i + 1 < keysAndValues.size) {
            result.put(keysAndValues[i] as String, keysAndValues[i + 1] ?: JSONObject.NULL)
            i += 2
        }
        return result
    }
}

/** The snippet tool's delete: [target] taken out of every toolbar row and out of the library. */
object SnippetOps {
    @JvmStatic
    fun remove(layout: ConfigHolder2, library: List<ComposeContent>, target: ComposeContent): Pair<ConfigHolder2, List<ComposeContent>> =
        Pair(ConfigHolder2(layout.rows.map { row -> row.filter { it != target } }), library.filter { it != target })
}
