package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin callers' suspending forms of the step-CA authorities store's reads and write. */
@Suppress("UNCHECKED_CAST")
suspend fun SuspendFlowHolder.getAll(): List<CaAuthority> =
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> getFirst(RegistryFrame(c)) } as List<CaAuthority>

suspend fun SuspendFlowHolder.fetchByKey(key: String): CaAuthority? =
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> fetchByKey(key, RegistryFrame(c)) } as CaAuthority?

suspend fun SuspendFlowHolder.save(authority: CaAuthority) {
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> emitItem(authority, RegistryFrame(c)) }
}

/** The frame the store's Java methods take: it hands the result on to the Kotlin caller. */
private class RegistryFrame(completion: Continuation<Any?>) : ContinuationImpl3(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
