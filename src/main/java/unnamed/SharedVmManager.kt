package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/**
 * The one shared VM that several users take turns on: [SharedVmLockCoroutine] holds [mutex] while one
 * of them runs its [work] (the first commit names no more of it than `mutex` and
 * `run(primary, secondary, enabled, progress)` giving a [VmResult]; the work is what its maker hands it).
 */
class SharedVmManager(private val work: suspend (String, String, Boolean, (String) -> Unit) -> VmResult) {
    @JvmField
    val mutex: Mutex = Mutex()

    /** Runs the work with [continuation] as its caller (the coroutine's explicit-continuation call). */
    fun run(primary: String, secondary: String, enabled: Boolean, progress: (String) -> Unit, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> VmResult = { work(primary, secondary, enabled, progress) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Runs the work once the shared VM is ours, after telling [progress] that it waits for it. */
    suspend fun runLocked(primary: String, secondary: String, enabled: Boolean, progress: (String) -> Unit): VmResult =
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            SharedVmLockCoroutine(progress, this, primary, secondary, enabled, c).invokeSuspend(Unit)
        } as VmResult
}

/** What a shared-VM run gives back (no member of it is read in the first commit). */
interface VmResult

/** Takes the lock for [continuation]; COROUTINE_SUSPENDED while another holds it. */
fun Mutex.lockFor(continuation: Continuation<Any?>): Any? {
    val take: suspend () -> Unit = { lock(null) }
    return take.startCoroutineUninterceptedOrReturn(continuation)
}
