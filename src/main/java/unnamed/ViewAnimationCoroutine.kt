/*
 * Plays a drag gesture on the view found at the start point. It sends a down event there, then
 * frameCount move events along a straight line to the end point with a delay before each, and
 * finally an up event at the end point. Every event shares the same down time and is shifted by
 * the offset from the hit test. The view, the offsets and the timing are saved in fields before
 * each delay, so invokeSuspend can continue the loop on resumption.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import unnamed.RawSuspendFrame as ContinuationImpl3
import kotlin.coroutines.Continuation

class ViewAnimationCoroutine(
    @JvmField val host: WindowTouchInjector,
    @JvmField val startX: Int,
    @JvmField val startY: Int,
    @JvmField val steps: Int,
    @JvmField val duration: Long,
    @JvmField val endX: Int,
    @JvmField val endY: Int,
    completion: Continuation<Any?>?,
) : ContinuationImpl3(2, completion), (Any?, Any?) -> Any? {

    /**
     * Loop state saved before each delay and read back only when resumed is true.
     */
    @JvmField var view: View? = null
    @JvmField var offsetX: Int = 0
    @JvmField var offsetY: Int = 0
    @JvmField var frameCount: Int = 0
    @JvmField var frame: Int = 0
    @JvmField var frameDelay: Long = 0
    @JvmField var startTime: Long = 0
    @JvmField var resumed: Boolean = false

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return ViewAnimationCoroutine(host, startX, startY, steps, duration, endX, endY, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope?, completion as Continuation<Any?>?) as ViewAnimationCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        var frame: Int
        val startTime: Long
        val frameDelay: Long
        val frameCount: Int
        val offsetX: Int
        val offsetY: Int
        val v: View?
        if (resumed) {
            frame = this.frame
            startTime = this.startTime
            frameDelay = this.frameDelay
            frameCount = this.frameCount
            offsetY = this.offsetY
            offsetX = this.offsetX
            v = this.view
            ResultChecks.throwIfFailure(input)
        } else {
            ResultChecks.throwIfFailure(input)
            // When nothing is hit, the no-target result is returned and no event is sent.
            val rr = host.hitTest(startX, startY) ?: return host.noTargetResult()
            v = rr.first as View?
            // Offset from the requested point to the touched view's coordinates.
            offsetX = (rr.second as Number).toInt() - startX
            offsetY = (rr.third as Number).toInt() - startY

            // Example: steps 10 with duration 500 gives 10 frames 50 ms apart. Steps 0 becomes 1
            // frame and steps 500 becomes 200. A duration shorter than the frame count still waits
            // 1 ms per frame.
            frameCount = MathUtils.clamp(steps, 1, 200)
            val step = duration / frameCount
            frameDelay = if (step < 1L) 1L else step
            startTime = SystemClock.uptimeMillis()
            // The action values 0, 2 and 1 equal MotionEvent's ACTION_DOWN, ACTION_MOVE and
            // ACTION_UP; startTime is the down time of every event in the gesture.
            WindowTouchInjector.dispatchTouch(v, startTime, startTime, 0, startX + offsetX, startY + offsetY)

            if (1 > frameCount) {
                WindowTouchInjector.dispatchTouch(
                    v, startTime, SystemClock.uptimeMillis(), 1, endX + offsetX, endY + offsetY,
                )
                return GestureCompleted.INSTANCE
            }
            frame = 1
            this.view = v
            this.offsetX = offsetX
            this.offsetY = offsetY
            this.frameCount = frameCount
            this.frameDelay = frameDelay
            this.startTime = startTime
            this.frame = frame
            this.resumed = true
            val outcome = DelayHelper.delay(frameDelay, this)
            if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        while (true) {
            // Example: frame 5 of 10 going from x 100 to x 300 gives fraction 0.5 and x 200 plus
            // offsetX; the last frame lands exactly on the end point.
            val fraction = frame.toFloat() / frameCount
            val x = ((endX - startX) * fraction + startX).toInt() + offsetX
            val y = ((endY - startY) * fraction + startY).toInt() + offsetY
            WindowTouchInjector.dispatchTouch(v, startTime, SystemClock.uptimeMillis(), 2, x, y)
            if (frame == frameCount) {
                WindowTouchInjector.dispatchTouch(
                    v, startTime, SystemClock.uptimeMillis(), 1, endX + offsetX, endY + offsetY,
                )
                return GestureCompleted.INSTANCE
            }
            // Incremented before saving, so a resumption sends the next frame instead of repeating
            // this one.
            frame++
            this.view = v
            this.offsetX = offsetX
            this.offsetY = offsetY
            this.frameCount = frameCount
            this.frameDelay = frameDelay
            this.startTime = startTime
            this.frame = frame
            this.resumed = true
            val outcome = DelayHelper.delay(frameDelay, this)
            if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
    }
}
