/*
 * A coroutine body selected by tag. Tag 0 runs a database query through
 * CoroutineLauncher.collectUntilDone and then passes the current time to owner.config.delay; any
 * other tag passes the query's own Long result instead, or the current time when the query yields
 * null. The step field drives a resumable state machine: 0 starts the query, 1 resumes after it,
 * and 2 resumes after the delay call and finishes. create builds a fresh instance that shares
 * owner and tag, and invoke starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class DelayLoopCoroutine(
    val owner: AgentAuditViewModel,
    nf: Continuation<Any?>?,
    val tag: Byte
) : SuspendLambda(2, nf), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point, set before each suspending call so that the next invokeSuspend takes the
     * matching branch; any value outside 0 to 2 is logged as an error and yields null.
     */
    var step: Byte = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(o: Any?, nf: Continuation<*>): Continuation<Unit> {
        return DelayLoopCoroutine(owner, nf as Continuation<Any?>, tag)
    }

    override fun invoke(o: CoroutineScope, o2: Continuation<Unit>): Any? {
        return (create(o, o2) as DelayLoopCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        if (tag.toInt() == 0) {
            // Run the query, then store the current time.
            when (step.toInt()) {
                0 -> {
                    o.getOrThrow()
                    step = 1
                    val result = CoroutineLauncher.collectUntilDone(this, QueryDispatcher(9), owner.store.database, false, true)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> o.getOrThrow()

                2 -> {
                    o.getOrThrow()
                    return Unit
                }

                else -> {
                    Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            step = 2
            return if (owner.config.delay(System.currentTimeMillis(), this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        // Store the time returned by the query, or the current time when there is none.
        val outcome: Any?
        when (step.toInt()) {
            0 -> {
                o.getOrThrow()
                step = 1
                outcome = CoroutineLauncher.collectUntilDone(this, QueryDispatcher(8), owner.store.database, true, false)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> outcome = o.getOrThrow()

            2 -> {
                o.getOrThrow()
                return Unit
            }

            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // For example, a query result of 1500L is passed on as 1500, while null falls back to the
        // clock; a non-Long value fails the cast.
        val result = (outcome as Long?) ?: System.currentTimeMillis()
        step = 2
        return if (owner.config.delay(result, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
