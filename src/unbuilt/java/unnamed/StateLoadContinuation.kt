/*
 * Two suspend-lambda bodies that load data for request.id and write it into the DelegatingState
 * passed as the lambda's first argument. Variant 0 loads through model.credentials.load, and any
 * other variant loads through model.loadSecret. create builds a new instance with the same model
 * and request and keeps the state in value. invokeSuspend moves the state into the state field
 * before the load, so a resumed pass can still reach it.
 */
package unnamed

/**
 * Loads a value for [request] into the given state; [variant] selects the source.
 */
class StateLoadContinuation(
    val model: ConnectionsViewModel,
    val request: ConnectionProfile,
    nf: Continuation?,
    val variant: Byte,
) : SuspendLambdaBase(2, nf), Function2<Any?, Any?, Any?> {

    var state: DelegatingState? = null
    var value: Any? = null
    var resumed: Boolean = false

    override fun create(scope: Any?, completion: Continuation): Continuation {
        when (variant.toInt()) {
            0 -> {
                val continuation = StateLoadContinuation(model, request, completion, 0)
                continuation.value = scope
                return continuation
            }
            else -> {
                // Any nonzero variant is normalised to 1 in the new instance.
                val continuation = StateLoadContinuation(model, request, completion, 1)
                continuation.value = scope
                return continuation
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DelegatingState
        val completion = p2 as Continuation
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as StateLoadContinuation).invokeSuspend(Unit)
            else -> (create(scope, completion) as StateLoadContinuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var loaded = o
        when (variant.toInt()) {
            0 -> {
                var target = value as DelegatingState?
                if (resumed) {
                    target = state
                    ResultChecks.throwOnFailure(loaded)
                } else {
                    ResultChecks.throwOnFailure(loaded)
                    val id = request.id
                    // The state is moved from value into state before the call that may suspend,
                    // because the resume branch reads it from state.
                    value = null
                    state = target
                    resumed = true
                    loaded = model.credentials.load(id, this)
                    if (loaded === CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                }
                // setValue receives the loaded result, whether it came back directly or arrived on
                // resume after a suspension.
                target!!.setValue(loaded)
                return Unit
            }
            else -> {
                var target = value as DelegatingState?
                if (resumed) {
                    target = state
                    ResultChecks.throwOnFailure(loaded)
                } else {
                    ResultChecks.throwOnFailure(loaded)
                    val id = request.id
                    value = null
                    state = target
                    resumed = true
                    // Apart from the load call, this branch matches variant 0 step for step.
                    loaded = model.loadSecret(id, this)
                    if (loaded === CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                }
                target!!.setValue(loaded)
                return Unit
            }
        }
    }
}
