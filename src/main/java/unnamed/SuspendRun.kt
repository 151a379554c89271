package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

/** Runs a suspend lambda written as a Function2 (scope, continuation) in [context] and gives back its result. */
suspend fun runOn(context: CoroutineContext, task: (Any?, Any?) -> Any?): Any? =
    withContext(context) {
        val scope = this
        suspendCoroutineUninterceptedOrReturn { continuation -> task.invoke(scope, continuation) }
    }
