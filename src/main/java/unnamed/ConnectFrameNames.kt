package unnamed

import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The session-pick frame's names: the profile, the picked session's manager, the flows' setters. */
typealias ConnectProfile = ConnectionProfile

val ServerInfo.authType: AuthProfile
    get() = manager

fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** Sets [update] when [expect] is null, else only over [expect] (StateFlowImpl's updateState). */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.updateState(expect: Any?, update: T): Boolean {
    if (expect == null) {
        value = update
        return true
    }
    return compareAndSet(expect as T, update)
}

/** The state flow's value under the getter name the frames call. */
fun <T> StateFlow<T>.getValue(): T = value

/**
 * [MailViewModel.deleteMessage] as the mail delete frame ([ConnectSessionCoroutine3] kind 2) calls
 * it, on its continuation [frame].
 */
@Suppress("UNCHECKED_CAST")
fun MailViewModel.deleteMessage(conn: MailConnection?, messageId: String?, frame: Continuation<Any?>): Any? =
    suspend { deleteMessage(conn!!, messageId!!) }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

/** The empty selection (Kotlin's empty set) as the mail frames name it. */
class NoSelection private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Set<String> = emptySet()
    }
}

/** Deferred.await on a continuation, as the exec reader frame calls it. */
fun <T> Deferred<T>.await(frame: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { await() }
    return block.startCoroutineUninterceptedOrReturn(frame)
}

/** What an exec gives back: standard output's bytes and the error stream's reading. */
typealias ExecOutput = Pair<ByteArray, Any?>

object StreamUtils {
    /** Reads [input] to its end (kotlin's readBytes). */
    @JvmStatic
    fun readFully(input: InputStream): ByteArray = input.readBytes()
}
