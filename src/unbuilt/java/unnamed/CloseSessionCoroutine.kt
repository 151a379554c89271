/*
 * Holds two suspend blocks over one repository, chosen by caseIndex. Case 0 collects
 * repository.connection.events into a ChannelWrapper built from the scope and repository. Case 1
 * calls repository.close, ignores any failure from it and finishes with Unit. create keeps case 0
 * and turns every other index into 1, storing the scope in _flow until the block starts.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CloseSessionCoroutine(
    val repository: StateMachine,
    completion: CoroutineContinuation?,
    val caseIndex: Byte,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Set just before the block's suspending call, so a later invokeSuspend with it set is a
     * resume.
     */
    var started: Boolean = false
    var _flow: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val caseIndex = this.caseIndex
        val repository = this.repository
        when (caseIndex.toInt()) {
            0 -> {
                val coroutine = CloseSessionCoroutine(repository, completion, 0)
                coroutine._flow = value
                return coroutine
            }
            else -> {
                val coroutine = CloseSessionCoroutine(repository, completion, 1)
                coroutine._flow = value
                return coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitResult.INSTANCE
        val scope = p1 as CoroutineScope?
        val completion = p2 as CoroutineContinuation?
        when (caseIndex.toInt()) {
            // Case 0 drops the body's return value and reports suspension to its caller.
            0 -> {
                (create(scope, completion) as CloseSessionCoroutine).invokeSuspend(unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            else -> return (create(scope, completion) as CloseSessionCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        val repository = this.repository
        // Starts as COROUTINE_SUSPENDED, so case 0 returns it after starting collection and case 1
        // compares close's result against it.
        var outcome: Any? = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val scope = this._flow as CoroutineScope?
                val started = this.started
                // A resume of the collector is not expected: it throws, carrying the resumed
                // result.
                if (started) {
                    if (started) {
                        throw FlowFailures.unexpectedResume(result)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = repository.connection.events
                    val channelWrapper = ChannelWrapper(scope, repository, 27)
                    // _flow is cleared before collecting, so the instance no longer keeps the
                    // scope.
                    this._flow = null
                    this.started = true
                    events.collect(channelWrapper, this)
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume after a suspended close, a failed result is swallowed, so the
                    // block still completes with Unit.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Failures while closing are ignored.
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        this._flow = null
                        this.started = true
                        // If close suspends, the block returns and waits to be resumed. If close
                        // returns at once or throws, the block finishes immediately.
                        if (repository.close(this) === outcome) {
                            return outcome
                        }
                    } catch (e: Throwable) {
                        // Failures while closing are ignored.
                    }
                }
                outcome = UnitResult.INSTANCE
                return outcome
            }
        }
    }
}
