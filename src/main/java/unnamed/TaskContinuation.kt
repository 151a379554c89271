package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withLock

/**
 * The block SessionStore.executeSuspending runs in a child scope (kind 10): the suspending
 * [action] (a Function1 taking the continuation), run while holding the store's mutex.
 */
class TaskContinuation(
    val store: SessionStore,
    val action: ResultCallback3,
    completion: Continuation<*>?,
    val kind: Byte,
) : Function2 {
    private val block: suspend () -> Any? = {
        store.mutex.withLock { suspendCoroutineUninterceptedOrReturn<Any?> { c -> action.invoke(c) } }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(second as Continuation<Any?>)
}
