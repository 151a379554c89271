/*
 * Snaps the scroll offset to scrollback position times character height, e.g. 3 rows at 20f each
 * gives 60f, with no animation.
 */
package org.talrelix.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

private suspend fun scrollToHeight(
    scrollOffset: Animatable<Float, AnimationVector1D>,
    screenState: TerminalScreenState,
    currentCharHeight: State<Float>,
) {
    scrollOffset.snapTo(
        screenState.scrollbackPosition.toFloat() * currentCharHeight.value
    )
}
