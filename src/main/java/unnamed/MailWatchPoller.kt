/*
 * The mail watcher's poll job runs as a two-argument suspend lambda. invoke builds a fresh copy
 * bound to the given scope and starts it with Unit. Each later resumption re-enters invokeSuspend,
 * which picks pollFirst or pollLoop by mode. resumeLabel records the suspension point being
 * resumed from, and scope is stored in the field before each suspension so that it can be read
 * back after resuming.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Mode 0 waits for the session gate and then polls once; any other mode polls every three minutes while the scope is active. */
class MailWatchPoller(
    @JvmField val owner: MailWatcher,
    completion: Continuation<Unit>?,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * 0 means a fresh start. In mode 0, 1 means resuming after the gate and 2 means resuming after
     * the poll. In the loop, 1 means resuming after a poll and 2 means resuming after the delay.
     */
    @JvmField
    var resumeLabel: Byte = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The mode is narrowed to 0 or 1, so any nonzero mode, such as 7, becomes 1 and runs
        // pollLoop.
        val poller = MailWatchPoller(owner, completion as Continuation<Unit>, if (mode.toInt() == 0) 0.toByte() else 1.toByte())
        poller.scope = value
        return poller
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as MailWatchPoller).invokeSuspend(Unit)

    override fun invokeSuspend(result: Result<Any?>): Any? =
        if (mode.toInt() == 0) pollFirst(Results.raw(result)) else pollLoop(Results.raw(result))

    /** A fresh run starts with Unit as its result. */
    fun invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success<Any?>(result))

    private fun pollFirst(result: Any?): Any? {
        val scope = scope as CoroutineScope?
        return when (resumeLabel.toInt()) {
            0 -> {
                Preconditions.throwIfError(result)
                // If AuthGate.await returns a value without suspending, that Boolean is used at
                // once. If it suspends, the run comes back at label 1 with the Boolean as its
                // result.
                val gate = owner.monitor.pollerSession
                this.scope = scope
                resumeLabel = 1
                val ready = AuthGate.await(gate, this)
                if (ready === CoroutineSingletons.COROUTINE_SUSPENDED) return ready
                pollOnceAfter(ready as Boolean)
            }
            1 -> {
                Preconditions.throwIfError(result)
                pollOnceAfter(result as Boolean)
            }
            // The run resumed after pollOnce2. A failure carried in result is swallowed, and the
            // body completes with Unit.
            2 -> {
                try {
                    Preconditions.throwIfError(result)
                } catch (e: Throwable) {
                    // a failed poll is ignored
                }
                Unit
            }
            else -> {
                Errors.throwError("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    private fun pollOnceAfter(ready: Boolean): Any? {
        // A closed gate (false) ends the run without polling.
        if (!ready) return Unit
        try {
            // scope is cleared because no step after the poll reads it.
            scope = null
            resumeLabel = 2
            if (owner.pollOnce2(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        } catch (e: Throwable) {
            // a failed poll is ignored
        }
        return Unit
    }

    private fun pollLoop(result: Any?): Any? {
        val scope = scope as CoroutineScope?
        var error: Throwable? = null
        // Entry state becomes a phase. A fresh start polls. A return from a poll goes to 2 on
        // success, or to 0 with its error on failure. A return from the delay polls again.
        var phase = when (resumeLabel.toInt()) {
            0 -> { Preconditions.throwIfError(result); 1 }
            1 -> try { Preconditions.throwIfError(result); 2 } catch (e: Throwable) { error = e; 0 }
            2 -> { Preconditions.throwIfError(result); 1 }
            else -> { Errors.throwError("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        while (true) {
            // phase 0: the last poll failed, 1: poll now, 2: the last poll succeeded
            val outcome: Any = when (phase) {
                // The error is wrapped so that Results.exceptionOrNull finds it below. Phase 2
                // yields Unit, which carries no failure, so nothing is logged.
                0 -> ResultFailure(error)
                1 -> {
                    // Before each poll the loop checks the scope's job and returns Unit once it is
                    // no longer active.
                    if (!CommonUtils.isJobActive(scope)) return Unit
                    try {
                        this.scope = scope
                        resumeLabel = 1
                        if (owner.pollOnce2(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        phase = 2
                    } catch (e: Throwable) {
                        error = e
                        phase = 0
                    }
                    continue
                }
                else -> Unit
            }
            val failure = Results.exceptionOrNull(outcome)
            if (failure != null) {
                LogUtils.warn("poll cycle failed: ", failure.message, "MailWatchMgr")
            }
            this.scope = scope
            resumeLabel = 2
            // 180000 ms is three minutes. Whether the delay suspends or returns directly, the next
            // phase is a poll.
            if (Delays.delay(180000L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            phase = 1
        }
    }
}
