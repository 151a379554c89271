/*
 * Coroutine body that, started with a CoroutineScope, wraps the stored PointSample's position in
 * an Offset and passes it, together with the SuspendingDensity, to a ComposeFunction handler. The
 * variant byte selects one of two branches, and both branches currently run the same steps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DelayedCollectorJob(
    handler: ComposeFunction,
    scope: SuspendingDensity,
    change: PointSample,
    completion: Continuation<*>?,
    val variant: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before the handler can suspend, so a resumed call only checks the result and does
     * not call the handler again.
     */
    var started: Boolean = false
    val handler: ComposeFunction
    val scope: SuspendingDensity
    val change: PointSample

    init {
        this.handler = handler
        this.scope = scope
        this.change = change
    }

    /**
     * Variant 0 stays 0, and any other value becomes 1 in the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        when (this.variant) {
            0.toByte() -> return DelayedCollectorJob(this.handler, this.scope, this.change, completion, 0.toByte())
            else -> return DelayedCollectorJob(this.handler, this.scope, this.change, completion, 1.toByte())
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        when (this.variant) {
            // Both branches create a fresh copy bound to the completion and start it with Unit.
            0.toByte() -> return (create(receiver as CoroutineScope, completion as Continuation<*>?) as DelayedCollectorJob).invokeSuspend(Unit)
            else -> return (create(receiver as CoroutineScope, completion as Continuation<*>?) as DelayedCollectorJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outcome: Any? = Unit
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (this.variant) {
            0.toByte() -> {
                val boolean = this.started
                if (boolean) {
                    if (boolean) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val offset = Offset(this.change.position)
                    this.started = true
                    // If the handler suspends, the marker is returned, and the later resume ends
                    // through the started branch with Unit.
                    if (this.handler.invoke(this.scope, offset, this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
            }
            else -> {
                val boolean = this.started
                if (boolean) {
                    if (boolean) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val offset = Offset(this.change.position)
                    this.started = true
                    if (this.handler.invoke(this.scope, offset, this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
            }
        }
        return outcome
    }
}
