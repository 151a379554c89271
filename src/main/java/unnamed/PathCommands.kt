package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/*
 * The library's path nodes (PathNode is sealed, so no app class can extend it) under the names the
 * inlined icons give them: each holds the library node that ImageVectorBuilder.addPath hands on.
 * Which node a name stands for was read from the icons' own coordinates (the builder whose method
 * names were shuffled, PathBuilder2, adds HorizontalLineCommand for H, VerticalLineCommand for h,
 * HorizontalStepCommand for V, AbsMoveToCommand for L, RectCommand for S).
 */
open class PathCommand(@JvmField val node: PathNode) {
    override fun equals(other: Any?): Boolean = other is PathCommand && other.node == node

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = node.toString()

    companion object {
        /** The library's node of a list element: a PathCommand's node, or a node as it stands. */
        @JvmStatic
        fun nodeOf(element: Any?): PathNode = if (element is PathCommand) element.node else element as PathNode
    }
}

class MoveToCommand(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))
class MoveToNode(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))
class PathMoveTo(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))
class MoveTo(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))

class LineToCommand(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))
class LineToNode(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))
class PathLineTo(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))
class LineTo(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))
class AbsMoveToCommand(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))

class RelLineToCommand(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))
class RelativeLineToNode(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))
class PathRelativeLineTo(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))
class RelativeLineTo(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))

class HorizontalToNode(x: Float) : PathCommand(PathNode.HorizontalTo(x))
class HorizontalLineTo(x: Float) : PathCommand(PathNode.HorizontalTo(x))
class HorizontalLineCommand(x: Float) : PathCommand(PathNode.HorizontalTo(x))

class RelativeHorizontalTo(dx: Float) : PathCommand(PathNode.RelativeHorizontalTo(dx))
class RelativeHorizontalLine(dx: Float) : PathCommand(PathNode.RelativeHorizontalTo(dx))
class VerticalLineCommand(dx: Float) : PathCommand(PathNode.RelativeHorizontalTo(dx))

class VerticalToNode(y: Float) : PathCommand(PathNode.VerticalTo(y))
class VerticalToCommand(y: Float) : PathCommand(PathNode.VerticalTo(y))
class HorizontalStepCommand(y: Float) : PathCommand(PathNode.VerticalTo(y))

class RelativeVerticalToNode(dy: Float) : PathCommand(PathNode.RelativeVerticalTo(dy))
class PathRelativeVerticalTo(dy: Float) : PathCommand(PathNode.RelativeVerticalTo(dy))
class RelativeVerticalLine(dy: Float) : PathCommand(PathNode.RelativeVerticalTo(dy))

class CurveToCommand(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) :
    PathCommand(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
class CubicToCommand(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) :
    PathCommand(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
class PathCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) :
    PathCommand(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))

class RelativeCurveToNode(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathCommand(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
class PathRelativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathCommand(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

class RectCommand(x1: Float, y1: Float, x2: Float, y2: Float) : PathCommand(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))

class ArcToCommand(
    horizontalRadius: Float, verticalRadius: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean,
    dx: Float, dy: Float,
) : PathCommand(PathNode.RelativeArcTo(horizontalRadius, verticalRadius, theta, isMoreThanHalf, isPositiveArc, dx, dy))

object CloseCommand : PathCommand(PathNode.Close)
object ClosePath : PathCommand(PathNode.Close)
