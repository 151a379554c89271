/*
 * Wraps a scroll node's scrolling logic in suspend blocks: a fling with a packed velocity, a
 * scroll at user-input priority, and two stop reports that differ only in the flag they pass to
 * onStopped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspend blocks run against a scroll node's scrolling logic.

internal fun flingBlock(node: ScrollNode): suspend (PackedVelocity) -> Any? = { velocity ->
    performFling(node.scrollingLogic, velocity.packedValue)
}

internal fun userInputScrollBlock(node: ScrollNode, velocity: Long): suspend CoroutineScope.() -> Unit = {
    node.scrollingLogic.scroll(MutationPriority.UserInput, VelocityScrollBlock(velocity, null))
}

internal fun finishScrollBlock(node: ScrollNode, velocity: Long): suspend CoroutineScope.() -> Unit = {
    node.scrollingLogic.onStopped(velocity, true)
}

internal fun finishScrollSilentlyBlock(node: ScrollNode, velocity: Long): suspend CoroutineScope.() -> Unit = {
    node.scrollingLogic.onStopped(velocity, false)
}
