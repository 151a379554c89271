/*
 * A suspend function object that acts on node according to kind. Kind 0 animates node.j, kind 1
 * animates node.l toward either node.e or node.f, and any other kind calls node.G0(). Both
 * animations use a looked-up spec only when node.c is true, and snap otherwise.
 */
package unnamed

import androidx.compose.animation.core.snap
import androidx.compose.material3.ColorScheme
import kotlinx.coroutines.CoroutineScope

class NodeAnimationTask(
    private val node: qj3,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind.toInt()) {
            0 -> {
                // With no node.j the task ends without animating.
                val animatable = node.j ?: return
                val colors = node.i ?: gf7.y(g50.w(node, MaterialLocals.COLOR_SCHEME) as ColorScheme, g50.w(node, ek8.a) as dk8)
                val color = colors.c(node.c, false, node.g)
                val spec = if (node.c) fv3.z(g50.w(node, rp4.a) as wz4, xz4.FastEffects) else snap()
                animatable.animateTo(color, spec)
            }

            1 -> {
                // node.e is chosen only when both node.g and node.c are true, otherwise node.f is
                // used.
                val size = if (node.g && node.c) node.e else node.f
                val spec = if (node.c) fv3.z(g50.w(node, rp4.a) as wz4, xz4.FastSpatial) else snap()
                node.l.animateTo(size, spec)
            }

            else -> {
                node.G0()
            }
        }
    }
}
