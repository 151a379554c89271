package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Publishes the pending request in [stateRef] while [collect] is suspended
 * and clears it again once the call ends, unless it was replaced meanwhile.
 */
class SingleFlightGate : ForwardRule {

    override suspend fun collect(mg: GateRequest) {
        var flight: SourceConfigPair? = null
        try {
            suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                val call = ResumableCall(1, ContinuationInterception.intercepted(cont))
                call.initCancellability()
                val callback = ResumeCallback(call)
                // Published before suspending, so the pending request and its resume callback can
                // be seen while the call waits.
                stateRef.value = SourceConfigPair(callback, mg).also { flight = it }
                call.getResult()
            }
        } finally {
            // Clears only its own entry; a newer request published meanwhile stays in place.
            if (stateRef.value === flight) {
                stateRef.value = null
            }
        }
    }

    val stateRef: MutableExpectTag = MutableStates.create(null)
}
