@file:JvmName("AnimatableSteps")

package unnamed

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

/** Animatable.animateTo(0f) with its default spring and the current velocity, for Java coroutine bodies. */
suspend fun animateToZero(animatable: Animatable<Float, AnimationVector1D>): AnimationResult<Float, AnimationVector1D> =
    animatable.animateTo(0f)
