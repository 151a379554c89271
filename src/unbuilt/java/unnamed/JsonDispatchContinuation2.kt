/*
 * Wraps a suspend call on a UnitHolder2 as a two-argument lambda whose JSONObject argument is
 * ignored. On the first run it sets started and returns whatever refresh or reload returns,
 * including the suspension marker. On a resume it checks the result for a failure and passes it
 * through unchanged.
 */
package unnamed

import org.json.JSONObject

class JsonDispatchContinuation2 : SuspendLambdaBase, Invokable2<JSONObject, CoroutineContinuation, Any?> {
    var started: Boolean = false
    // 0: calls refresh, 1: calls reload
    val label: Byte
    val owner: UnitHolder2

    constructor(owner: UnitHolder2, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.label = kind
        this.owner = owner
    }

    /**
     * A new instance keeps the same owner and label and drops the JSONObject value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (label.toInt()) {
            0       -> {
                val result = JsonDispatchContinuation2(owner, completion, 0)
                return result
            }

            else -> {
                val result = JsonDispatchContinuation2(owner, completion, 1)
                return result
            }
        }
    }

    override fun invoke(p1: JSONObject, p2: CoroutineContinuation): Any? {
        return (create(p1, p2) as JsonDispatchContinuation2).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val result: Any? = value
        var executionState: Any? = result

        if (started) {
            if (started) {
                ResultChecks.resolveException(result)
            } else {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                executionState = null
            }
        } else {
            ResultChecks.resolveException(result)
            started = true
            // Label 0 calls refresh and any other label calls reload, the same split that create
            // preserves.
            val next: Any? = if (label.toInt() == 0) {
                owner.refresh(this)
            } else {
                owner.reload(this)
            }

            executionState = next
        }

        return executionState
    }
}
