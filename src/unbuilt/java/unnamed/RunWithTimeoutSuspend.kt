package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs an animation loop for state toward the flow's target within timeout. It starts from the
 * velocity of initial and returns the final value snapshot with its end reason.
 */
class RunWithTimeoutSuspend(@JvmField val state: FloatReceiver, @JvmField val initial: Any?, @JvmField val flow: Timeline, @JvmField val timeout: Long, @JvmField val delegate: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    @JvmField var snapshot: ValueProvider? = null
    @JvmField var flag: AuthState? = null
    @JvmField var finished: kotlin.Boolean = false
    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return RunWithTimeoutSuspend(state, initial, flow, timeout, delegate, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<Any?>) as RunWithTimeoutSuspend).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val f = flow
        val d = state
        val c = d.animationState
        // Each path that rethrows CancellationException calls endAnimation first, so the state is
        // not left running after cancellation.
        val outcome = if (finished == true) {
            if (finished) {
                val resumedState = snapshot!!
                val resumedFlag = flag!!
                try {
                    ResultKt.throwIfError(result)
                } catch (e1: CancellationException) {
                    d.endAnimation()
                    throw e1
                }
                Pair(resumedState, resumedFlag)
            } else {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultKt.throwIfError(result)
            try {
                val current = c
                // The velocity is set from initial before the snapshot is taken, so the loop
                // starts with it.
                current.velocity = d.converter.toVector.invoke(initial) as AnimationVector
                val target = f.targetValue()
                d.targetState.setValue(target)
                d.runningState.setValue(true)
                val value = current.valueState.value
                // The velocity is copied so that the snapshot does not share its vector with
                // animationState.
                val velocity = Vectors.copy(current.velocity)
                val frameTime = current.lastFrameTime
                val running = current.running
                val newState = ValueProvider(current.converter, value, velocity, frameTime, Long.MIN_VALUE, running)
                val newFlag = AuthState()
                val g = timeout
                val h = delegate
                val block = RunWithTimeoutBlock(state, newState, h, newFlag, 0)
                // snapshot and flag are kept in fields because animate may suspend, and the resume
                // branch reads them back.
                snapshot = newState
                flag = newFlag
                finished = true
                val loopResult = AnimationLoop.animate(newState, f, g, block, this)
                if (loopResult === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                Pair(newState, newFlag)
            } catch (e1: CancellationException) {
                d.endAnimation()
                throw e1
            }
        }

        try {
            val finalState = outcome.component1()
            val finalFlag = outcome.component2()
            // newFlag is shared with the block. If it was set during the loop, the bound was
            // reached; otherwise the animation finished normally.
            val endReason = if (finalFlag.value) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            d.endAnimation()
            return AnimationResult(finalState, endReason)
        } catch (e1: CancellationException) {
            d.endAnimation()
            throw e1
        }
    }
}
