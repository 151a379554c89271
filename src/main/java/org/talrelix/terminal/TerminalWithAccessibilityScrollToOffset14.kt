/*
 * Sets the scroll offset to the given value at once, stopping any running animation.
 */
package org.talrelix.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun scrollToOffset14(scrollOffset: Animatable<Float, AnimationVector1D>, newOffset: Float) {
    scrollOffset.snapTo(newOffset)
}
