/*
 * A suspend lambda that runs a fling for a given start delta and returns a float. On first entry
 * started is false: it sets up the refs and the animatable, saves them in fields and runs the
 * animation. If the run suspends, the later resumption reads startValue and bounds back from the
 * fields and returns the value the start ref holds.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Runs the fling animation when the initial delta exceeds 1 and returns the resulting value; on cancellation the animatable's current value is used. */
class FlingAnimationJob(
    @JvmField val initialDelta: Float,
    @JvmField val valueHolder: ValueHolder,
    @JvmField val animation: AnimationFrame,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var startValue: FloatRef? = null

    @JvmField
    var bounds: MutableState? = null

    /**
     * Set just before the animation starts, so a resumption takes the second path.
     */
    @JvmField
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingAnimationJob(initialDelta, valueHolder, animation, completion as Continuation<Unit>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as FlingAnimationJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (!started) {
            Preconditions.throwIfError(result)
            val aVar = initialDelta
            // A delta whose magnitude is at most 1, such as 0.5, is returned unchanged with no
            // animation.
            if (!(Math.abs(aVar) > 1.0f)) {
                return aVar
            }
            val start = FloatRef()
            start.value = aVar
            val current = FloatRef()
            val animatable = MutableStates.createAnimatable(28, 0.0f, aVar)
            val outcome: Any?
            try {
                val state = valueHolder
                val source = state.source
                val outer = animation
                // The start ref is shared with the frame callback, and the value returned is
                // whatever the ref holds when the run ends.
                val callback = FlingFrameCallback(current, outer, start, state)
                startValue = start
                bounds = animatable
                started = true
                outcome = AnimationResult.runAnimation(animatable, source, false, callback, this)
            } catch (e: CancellationException) {
                start.value = (animatable.value as Number).toFloat()
                return start.value
            }
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            return start.value
        }

        if (!started) {
            Errors.throwError("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val anim = bounds
        val start = startValue
        try {
            // On resume, a cancellation is replaced by the animatable's current value, while any
            // other failure propagates.
            Preconditions.throwIfError(result)
        } catch (e: CancellationException) {
            start!!.value = (anim!!.value as Number).toFloat()
        }
        return start!!.value
    }
}
