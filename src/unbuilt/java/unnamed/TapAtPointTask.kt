/*
 * Taps at a window point. A hit test finds the view and screen coordinates, and when nothing is
 * hit the helper's blocked reason is returned. With no hold duration, it first tries to invoke the
 * click action of a Compose semantics node directly. Otherwise, or if that fails, it sends a down
 * event, waits the duration and sends an up event.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.AccessibilityAction as LabeledAction

class TapAtPointTask(
    val helper: WindowTouchInjector,
    val pointerX: Int,
    val pointerY: Int,
    val durationMillis: Long
) {
    suspend fun run(): Any {
        val hit = helper.hitTest(pointerX, pointerY) ?: return helper.blockedReason()
        val view: View = hit.first
        val screenX = hit.second.toInt()
        val screenY = hit.third.toInt()

        // Without a hold duration, try to invoke the click action of a Compose node directly
        if (durationMillis <= 0L) {
            val composeView = helper.findComposeView(view)
            if (composeView != null) {
                // The semantics owner and its root are reached through named no-argument method
                // calls. The unmerged root is tried first, with the merged root as the fallback.
                val semanticsOwner = helper.callNoArgMethod(composeView, "getSemanticsOwner") as? SemanticsOwner
                if (semanticsOwner != null) {
                    val root =
                        helper.callNoArgMethod(semanticsOwner, "getUnmergedRootSemanticsNode") as? SemanticsNodeRef
                            ?: helper.callNoArgMethod(semanticsOwner, "getRootSemanticsNode") as? SemanticsNodeRef
                    if (root != null) {
                        // Search the tree for the smallest clickable node containing the point
                        var current = ArrayDeque<SemanticsNodeRef>().apply { addLast(root) }
                        var bestArea = Long.MAX_VALUE
                        var bestNode: SemanticsNodeRef? = null
                        // The deque works as a stack for a depth-first walk. Every node's children
                        // are pushed, even when the node itself misses the point.
                        while (current.isNotEmpty()) {
                            val node = current.removeLast()
                            val bounds = node.bounds()
                            val left = bounds.left
                            val top = bounds.top
                            val right = bounds.right
                            val bottom = bounds.bottom

                            // Bounds are half-open: a point on the left or top edge hits, one on
                            // the right or bottom edge misses.
                            if (screenX.toFloat() >= left && screenX.toFloat() < right &&
                                screenY.toFloat() >= top && screenY.toFloat() < bottom
                            ) {

                                val config = node.config()
                                if (config.props.contains(SemanticsActionKeys.onClick)) {
                                    val config2 = node.config()
                                    if (!config2.props.contains(SemanticsPropertyKeys.disabled)) {
                                        val area = (bottom - top).toLong() * (right - left).toLong()
                                        // Because the test is <=, a later node of equal area
                                        // replaces an earlier one. A child with its parent's
                                        // bounds is popped after the parent, so the child wins.
                                        if (area <= bestArea) {
                                            bestArea = area
                                            bestNode = node
                                        }
                                    }
                                }
                            }

                            for (child in SemanticsNodeRef.children(7, node)) {
                                current.addLast(child)
                            }
                        }

                        val targetNode = bestNode
                        if (targetNode != null) {
                            val config = targetNode.config()
                            val action = config.props.get(SemanticsActionKeys.onClick)
                            val action2 = action as LabeledAction?
                            val producer = action2?.action as ValueProducer?
                            if (producer != null) {
                                // The node's click action is invoked only when it holds a
                                // ValueProducer. Otherwise the code falls through to touch events.
                                producer.invoke()
                                return EmptyTarget
                            }
                        }
                    }
                }
            }
        }

        val down = SystemClock.uptimeMillis()
        helper.dispatchTouch(view, down, down, MotionEvent.ACTION_DOWN, screenX, screenY)
        if (durationMillis > 0L) {
            DelayHelper.delay(durationMillis)
        }
        val up = SystemClock.uptimeMillis()
        // Both events carry the same down time, so they form one gesture. The up event's time is
        // read after the delay.
        helper.dispatchTouch(view, down, up, MotionEvent.ACTION_UP, screenX, screenY)
        return EmptyTarget
    }
}
