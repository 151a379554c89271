/*
 * Jumps the scroll offset directly to newOffset, with no animation and any running one cancelled.
 */
package org.talrelix.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun scrollToOffset5(scrollOffset: Animatable<Float, AnimationVector1D>, newOffset: Float) {
    scrollOffset.snapTo(newOffset)
}
