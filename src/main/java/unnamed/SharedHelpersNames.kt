package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/*
 * Names the first commit's SharedHelpers.kt (its partial is SharedHelpers.kt, facade SharedHelpersKt) uses for
 * Compose's icon building: the icons' default fill, the close node, a path of nodes closed and built into an
 * ImageVector, and an icon path under the step names the icons call; parseIniConfig's result types; and the
 * named-argument forms of the Java classes Endpoints and Event2, which Kotlin cannot call with names; the entry and
 * item types collectTransferItems walks and makes.
 */

object IconColors {
    /** The inlined icons' fill: black, as Compose's material icons are filled. */
    @JvmField val defaultColor = ColorValues.black
}

/** PathNode.Close as the app's path command. */
class ClosePathNode private constructor() : PathCommand(PathNode.Close) {
    companion object {
        @JvmField val instance = ClosePathNode()
    }
}

object IconPaths {
    /** Adds close to nodes, adds the nodes to builder as one filled path and builds the icon. */
    @JvmStatic
    fun addClosedPath(nodes: MutableList<Any>, close: Any, builder: ImageVectorBuilder, pathNodes: List<*>, fill: Any?): ImageVector {
        nodes.add(close)
        return ImageVectorBuilder.addPath(builder, pathNodes, fill).build()
    }
}

/** An icon path: Compose's path nodes under the step names the icons call (the relative forms under both namings they use). */
open class IconPathBuilder(@JvmField val kind: Int) {
    @JvmField val nodes = ArrayList<PathNode>(32)

    constructor(kind: Byte) : this(kind.toInt())

    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }

    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }

    fun relativeLineTo(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }

    fun lineToRelative(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }

    fun horizontalLineTo(x: Float) { nodes.add(PathNode.HorizontalTo(x)) }

    fun relativeHorizontalLineTo(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }

    fun horizontalLineToRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }

    fun verticalLineTo(y: Float) { nodes.add(PathNode.VerticalTo(y)) }

    fun relativeVerticalLineTo(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }

    fun verticalLineToRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        nodes.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { nodes.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2)) }

    fun close() { nodes.add(PathNode.Close) }
}

/** The icon path under the name the Apps and Usb icons build it by. */
class PathCommands(kind: Byte) : IconPathBuilder(kind)

object IconPathBuilders {
    /** A new icon path that starts with a move to (x, y). */
    @JvmStatic
    fun startAt(x: Float, y: Float): IconPathBuilder = IconPathBuilder(3).also { it.moveTo(x, y) }
}

/** Endpoints called with named arguments; positional calls (Strings) still reach the Java constructor. */
fun Endpoints(issuer: CharSequence, authorization: CharSequence, token: CharSequence): Endpoints =
    Endpoints(issuer.toString(), authorization.toString(), token.toString())

/** Event2 called with named arguments; positional calls still reach the Java constructor. */
fun Event2(left: Float, top: Float, right: Float, bottom: Float, named: Unit = Unit): Event2 =
    Event2(left, top, right, bottom)

/** What parseIniConfig makes of an rclone.conf's text: its remotes, or an encrypted config it cannot read. */
sealed interface ConfigParseResult

/** An rclone.conf encrypted with a config password (its first line is RCLONE_ENCRYPT_V0). */
class EncryptedConfig private constructor() : ConfigParseResult {
    companion object {
        @JvmField val instance = EncryptedConfig()
    }
}

/** The remotes of a plain rclone.conf, in file order. */
class ParsedConfig(@JvmField val remotes: List<RemoteSection>) : ConfigParseResult

/** A `[name]` section of an rclone.conf: the import's remote config under the name parseIniConfig gives it. */
typealias RemoteSection = RcloneRemoteConfig

/** An entry of a remote listing as collectTransferItems walks it: the Files tab's entry. */
typealias RemoteEntry = SftpEntry

/** Whether the entry is a symbolic link (a link to a folder is listed as a folder). */
val SftpEntry.isLink: Boolean
    get() = isSymlink

/** One file a transfer of picked entries moves: its source path and name, size, destination and whether it was picked itself. */
typealias TransferItem = PasteLeaf
