package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/*
 * The last step of an inlined icon (material-icons' materialPath): the closing node is added to the
 * path, the path is added to the builder filled with the brush, and the icon is built. The holders
 * below give it under the names the icons call it by; the closing node under its names.
 */
object VectorPaths {
    /** The default fill type (non-zero) as its Int; a PathFillType's hash is its Int. */
    @JvmField val DEFAULT_FILL_TYPE: Int = PathFillType.NonZero.hashCode()

    @JvmStatic
    fun closeAndBuild(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector {
        path.add(close)
        ImageVectorBuilder.addPath(builder, nodes, fill)
        return builder.build()
    }

    @JvmStatic
    fun addPath(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector =
        closeAndBuild(path, close, builder, nodes, fill)
}

object VectorBuilders {
    @JvmStatic
    fun closeAndBuild(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector =
        VectorPaths.closeAndBuild(path, close, builder, nodes, fill)
}

object PathListHelpers {
    @JvmStatic
    fun closeAndBuild(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector =
        VectorPaths.closeAndBuild(path, close, builder, nodes, fill)
}

object PathHelper {
    @JvmStatic
    fun closeAndBuild(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector =
        VectorPaths.closeAndBuild(path, close, builder, nodes, fill)
}

object IconFactory {
    @JvmStatic
    fun buildIcon(path: MutableList<Any?>, close: Any?, builder: ImageVectorBuilder, nodes: List<*>, fill: Any?): ImageVector =
        VectorPaths.closeAndBuild(path, close, builder, nodes, fill)
}

/** The icons' default fill type under the other names they read it by. */
object VectorDefaults {
    @JvmField val defaultFillType: Int = VectorPaths.DEFAULT_FILL_TYPE
    @JvmField val fillType: Int = VectorPaths.DEFAULT_FILL_TYPE
    @JvmField val DEFAULT_FILL_TYPE: Int = VectorPaths.DEFAULT_FILL_TYPE
    @JvmField val FILL_TYPE: Int = VectorPaths.DEFAULT_FILL_TYPE
}

object PathDefaults {
    @JvmField val fillType: Int = VectorPaths.DEFAULT_FILL_TYPE
    @JvmField val FILL_TYPE: Int = VectorPaths.DEFAULT_FILL_TYPE
}

/** The closing node (PathNode.Close) under the holder names the icons read it from. */
object CloseNode : PathCommand(PathNode.Close)

object PathNodes {
    @JvmField val CLOSE: PathNode = PathNode.Close
    @JvmField val close: PathNode = PathNode.Close
}

object PathOptions {
    @JvmField val defaults: PathNode = PathNode.Close
}

object FillRules {
    @JvmField val nonZero: PathNode = PathNode.Close
}
