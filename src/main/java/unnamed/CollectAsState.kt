package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/*
 * Compose's collectAsState as UiUtils.rememberStateValue builds it from its parts: the producer
 * (CollectLambda) and produceState's effect body (ProduceLambda), each a suspend lambda taking its
 * receiver and continuation.
 */

/** Kind 22: collects [flow] into the produce scope's value, in [context] unless that is empty. */
class CollectLambda(
    @JvmField val context: CoroutineContext,
    @JvmField val flow: Flow<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Lambda2 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val scope = receiver as ProduceStateScope<Any?>
        val body: suspend () -> Unit = {
            if (context == EmptyCoroutineContext) {
                flow.collect { scope.value = it }
            } else {
                withContext(context) { flow.collect { scope.value = it } }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Kind 2: produceState's effect body: runs [producer] in a produce scope over [state]. */
class ProduceLambda(
    @JvmField val producer: Lambda2,
    @JvmField val state: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Lambda2 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        producer.invoke(ProduceScope(state, (receiver as CoroutineScope).coroutineContext), continuation)
}

/** A produce scope: the state's value, in the effect's coroutine context, until disposed. */
private class ProduceScope(
    state: MutableState<Any?>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
