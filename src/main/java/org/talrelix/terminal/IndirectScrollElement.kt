/*
 * Compose modifier element that builds an IndirectScrollNode from the scroll-notch and
 * two-finger-swipe callbacks, and passes new callbacks to an existing node rather than recreating
 * it.
 */
package org.talrelix.terminal

import androidx.compose.ui.node.ModifierNodeElement

private data class IndirectScrollElement(
    val onScrollNotches: (notches: Int, x: Float, y: Float) -> Unit,
    val onTwoFingerSwipe: (direction: Int, x: Float, y: Float) -> Unit,
) : ModifierNodeElement<IndirectScrollNode>() {

    override fun create(): IndirectScrollNode = IndirectScrollNode(
        onScrollNotches = onScrollNotches,
        onTwoFingerSwipe = onTwoFingerSwipe,
    )

    /**
     * Compose calls this when a new element is not equal to the previous one, so the same node
     * receives the new lambdas.
     */
    override fun update(node: IndirectScrollNode) {
        node.onScrollNotches = onScrollNotches
        node.onTwoFingerSwipe = onTwoFingerSwipe
    }
}
