/*
 * Starts fire-and-forget coroutines in the caller's scope: one animates a holder toward a target,
 * the other calls a callback on each frame of the context's frame clock until the scope is
 * cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AmplitudeCollector {

    fun animateAmplitude(
        scope: CoroutineScope,
        holder: AnimatedValueHolder,
        target: Float,
        spec: AnimationSpec<Float>
    ) {
        scope.launch {
            holder.animatable.animateTo(target, spec)
        }
    }

    fun collectAmplitude(scope: CoroutineScope, onAmplitudeChanged: ResourceOwner) {
        scope.launch {
            // Read once, so later changes never reach the frames; the loop requires a frame clock
            // in the context.
            val amplitude = AppUtils.getFocusScale(coroutineContext)
            while (isActive) {
                val event = FrameUpdate(onAmplitudeChanged, amplitude)
                coroutineContext.monotonicFrameClock.withFrameNanos(event)
            }
        }
    }
}
