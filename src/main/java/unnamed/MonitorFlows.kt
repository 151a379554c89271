package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Kind 6 (the only kind a built caller makes): kotlinx's combine of three flows, each set of
 * latest values handed to [transform] with the continuation, as a suspend lambda takes them.
 */
class SessionFlowCollector(flows: Array<Flow<Any?>>, transform: FourArgFunction, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Flow<Any?> by combine(flows[0], flows[1], flows[2], { a, b, c ->
        suspendCoroutineUninterceptedOrReturn<Any?> { transform.apply(a, b, c, it) }
    })

/** Kind 0 (the only kind a built caller makes): kotlinx's combine of two flows through [transform]. */
class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, transform: TriFunction, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Flow<Any?> by combine(first, second, { a, b ->
        suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(a, b, it) }
    })
