package unnamed

/**
 * An icon path as the keyboard section builds its layout icon (SettingsScreenContent3 variant 4,
 * Filled.KeyboardAlt) under the names the tool gave the path steps; read against the icon's shape:
 * addRelLineTo is a move to, addHorizontalLine an absolute H, addHorizontalStep an absolute V,
 * addVerticalStep a relative v, addVerticalLine a relative h, addCubicTo an absolute C, addQuadTo
 * a relative c. [commands] are the nodes ImageVectorBuilder.addPath takes.
 */
class PathBuilder(kind: Byte) : IconPathBuilder(kind) {
    @JvmField val commands: List<androidx.compose.ui.graphics.vector.PathNode> = nodes

    fun addRelLineTo(x: Float, y: Float) = moveTo(x, y)
    fun addHorizontalLine(x: Float) = horizontalLineTo(x)
    fun addHorizontalStep(y: Float) = verticalLineTo(y)
    fun addVerticalStep(dy: Float) = verticalLineToRelative(dy)
    fun addVerticalLine(dx: Float) = horizontalLineToRelative(dx)
    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun addQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun addClose() = close()
}
