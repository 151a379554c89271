/*
 * Drives scaleRatio toward zero over frames. animateToZero refuses to start while a run is active,
 * and reads the motion scale from the coroutine context, using 1.0 when none is present. It then
 * awaits FrameStep frames while |scaleRatio| is at least 0.01, invalidating the trigger after each
 * frame. A final SettleStep frame handles any nonzero remainder. The finally block resets
 * startTime, velocity and running even when the coroutine is cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatedFloat(go: AnimationBuilder) {
    var startTime: Long
    val scope: ValueHolder
    var velocity: FloatValue
    var scaleRatio: Float = 0.0f
    var running: Boolean

    init {
        startTime = Long.MIN_VALUE
        scope = go.create(DispatcherKey.DEFAULT)
        velocity = ZeroValue
        running = false
    }

    suspend fun animateToZero(v: FocusSearchCallback, s: RedrawTrigger) {
        if (running) {
            InternalErrors.throwIllegalState("animateToZero called while previous animation is running")
        }
        var scale = ((coroutineContext[CoroutineDefaults.MOTION_SCALE_KEY] as MotionScale?)?.scaleFactor ?: 1.0f)
        running = true
        try {
            var target = v
            var trigger = s
            while (abs(scaleRatio) >= 0.01f) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameStep(this, scale, target))
                trigger.invalidate()
                // With a motion scale of 0, the loop stops after one frame and leaves any
                // remainder to the settle frame.
                if (scale == 0.0f) break
            }
            // One last frame settles any remainder left by the stepped animation
            if (abs(scaleRatio) != 0.0f) {
                FrameClocks.of(coroutineContext).awaitFrame(SettleStep(this, target, 9))
                trigger.invalidate()
            }
        } finally {
            startTime = Long.MIN_VALUE
            velocity = ZeroValue
            running = false
        }
    }

    companion object {
        val ZeroValue: FloatValue = FloatValue(0.0f)
    }
}
