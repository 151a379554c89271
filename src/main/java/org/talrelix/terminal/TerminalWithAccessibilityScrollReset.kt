/*
 * Jumps the scroll animation straight to zero offset without animating.
 */
package org.talrelix.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun resetScrollOffset(scrollOffset: Animatable<Float, AnimationVector1D>) {
    scrollOffset.snapTo(0f)
}
