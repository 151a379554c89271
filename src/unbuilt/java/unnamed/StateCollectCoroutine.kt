/*
 * Emits one interaction event built from state to the owner's interactions sink, as a two-argument
 * suspend lambda whose label picks the event type. invoke runs a fresh copy from create. The first
 * pass emits, and started makes a resumed pass only rethrow a failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateCollectCoroutine(
    @JvmField val owner: LaunchOwner,
    @JvmField val state: TimestampHolder,
    completion: CoroutineContinuation?,
    @JvmField val label: Byte,
) : SuspendFunction2(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var started: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (label.toInt()) {
            0 -> StateCollectCoroutine(owner, state, completion, 0)
            1 -> StateCollectCoroutine(owner, state, completion, 1)
            2 -> StateCollectCoroutine(owner, state, completion, 2)
            else -> StateCollectCoroutine(owner, state, completion, 3)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as CoroutineContinuation
        return (create(scope, continuation) as StateCollectCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val collector = owner.interactions
            // With no sink nothing is emitted and the result stays Unit.
            if (collector != null) {
                // label picks which event wraps the state before it is emitted
                val event: InteractionEvent = when (label.toInt()) {
                    // Labels 0 and 1 both wrap the holder in StateSuccess, label 2 sends the
                    // holder itself, and 3 or any other label wraps it in StateFailure.
                    0, 1 -> StateSuccess(state)
                    2 -> state
                    else -> StateFailure(state)
                }
                started = true
                if (collector.emit(event, this) === suspended) {
                    // Returning the suspended marker tells the caller to wait, and the resumed
                    // call comes back through the started branch.
                    outcome = suspended
                }
            }
        }
        return outcome
    }
}
