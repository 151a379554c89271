@file:JvmName("SharedHelpersKt")

package unnamed

// Partial: the first commit's file of top-level functions (it waits whole in src/unbuilt/java/unnamed/SharedHelpers.kt)
// with the functions whose names are all in the build. Its facade is SharedHelpersKt, since the Java class
// SharedHelpers stays for the callers that name it (Kotlin ones included, which cannot name a file facade).

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntRect
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

@JvmField
var keyboardArrowDownIconCache: ImageVector? = null

@JvmField
var sharedIconCache: ImageVector? = null

@JvmField
var auxiliaryIconCache: ImageVector? = null

@JvmField
var micIconCache: ImageVector? = null

@JvmField
var pinIconCache: ImageVector? = null

@JvmField
var sendIconCache: ImageVector? = null

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun polygonArea(fArr: FloatArray): Float {
    if (fArr.size < 6) {
        return 0.0f
    }
    val signedArea = ((fArr[0] * fArr[3]) + (fArr[1] * fArr[4]) + (fArr[2] * fArr[5]) - (fArr[3] * fArr[4]) - (fArr[1] * fArr[2]) - (fArr[0] * fArr[5])) * 0.5f
    return if (signedArea < 0.0f) -signedArea else signedArea
}

fun roundToInt(f: Float): Int {
    val r5 = if (f < 0.0f) -0.5f else 0.5f
    return (f + r5).toInt()
}

fun sumAll(values: IntArray): Int {
    var total = 0
    for (value in values) {
        total += value
    }
    return total
}

fun keyboardArrowDownIcon(): ImageVector {
    val cached = keyboardArrowDownIconCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(IconColors.defaultColor)
    val nodes = ArrayList<Any>(32)
    nodes.add(MoveToNode(7.41f, 8.59f))
    nodes.add(LineToNode(12.0f, 13.17f))
    nodes.add(RelativeLineToNode(4.59f, -4.58f))
    nodes.add(LineToNode(18.0f, 10.0f))
    nodes.add(RelativeLineToNode(-6.0f, 6.0f))
    nodes.add(RelativeLineToNode(-6.0f, -6.0f))
    nodes.add(RelativeLineToNode(1.41f, -1.41f))
    return IconPaths.addClosedPath(nodes, ClosePathNode.instance, builder, nodes, fill).also {
        keyboardArrowDownIconCache = it
    }
}

fun micIcon(): ImageVector {
    val cached = micIconCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(IconColors.defaultColor)
    val path = IconPathBuilders.startAt(12.0f, 14.0f)
    path.relativeCurveTo(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    path.lineTo(15.0f, 5.0f)
    path.relativeCurveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
    path.relativeVerticalLineTo(6.0f)
    path.relativeCurveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.close()
    path.moveTo(17.3f, 11.0f)
    path.relativeCurveTo(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
    path.reflectiveCurveTo(6.7f, 14.0f, 6.7f, 11.0f)
    path.lineTo(5.0f, 11.0f)
    path.relativeCurveTo(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
    path.lineTo(11.0f, 21.0f)
    path.relativeHorizontalLineTo(2.0f)
    path.relativeVerticalLineTo(-3.28f)
    path.relativeCurveTo(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
    path.relativeHorizontalLineTo(-1.7f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, fill)
    return builder.build().also {
        micIconCache = it
    }
}

fun pinIcon(): ImageVector {
    val cached = pinIconCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(IconColors.defaultColor)
    val path = IconPathBuilder(3)
    path.moveTo(20.0f, 4.0f)
    path.horizontalLineTo(4.0f)
    path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
    path.relativeVerticalLineTo(12.0f)
    path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.relativeHorizontalLineTo(16.0f)
    path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalLineTo(6.0f)
    path.curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
    path.close()
    path.moveTo(7.64f, 15.0f)
    path.horizontalLineTo(6.49f)
    path.relativeVerticalLineTo(-4.5f)
    path.relativeLineTo(-0.9f, 0.66f)
    path.relativeLineTo(-0.58f, -0.89f)
    path.lineTo(6.77f, 9.0f)
    path.relativeHorizontalLineTo(0.87f)
    path.verticalLineTo(15.0f)
    path.close()
    path.moveTo(13.5f, 15.0f)
    path.horizontalLineTo(9.61f)
    path.relativeVerticalLineTo(-1.02f)
    path.relativeCurveTo(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f)
    path.relativeCurveTo(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f)
    path.relativeCurveTo(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f)
    path.relativeCurveTo(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f)
    path.relativeLineTo(-1.01f, -0.42f)
    path.relativeCurveTo(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f)
    path.relativeCurveTo(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f)
    path.relativeCurveTo(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f)
    path.relativeCurveTo(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f)
    path.relativeCurveTo(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f)
    path.relativeLineTo(0.03f, 0.05f)
    path.relativeHorizontalLineTo(2.37f)
    path.verticalLineTo(15.0f)
    path.close()
    path.moveTo(18.75f, 14.15f)
    path.curveTo(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f)
    path.relativeCurveTo(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f)
    path.relativeLineTo(1.03f, -0.41f)
    path.relativeCurveTo(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f)
    path.relativeCurveTo(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f)
    path.relativeCurveTo(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f)
    path.relativeHorizontalLineTo(-0.5f)
    path.relativeVerticalLineTo(-1.0f)
    path.relativeHorizontalLineTo(0.46f)
    path.relativeCurveTo(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f)
    path.relativeCurveTo(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f)
    path.relativeCurveTo(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f)
    path.relativeLineTo(-0.99f, -0.41f)
    path.curveTo(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f)
    path.relativeCurveTo(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f)
    path.relativeCurveTo(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f)
    path.relativeCurveTo(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f)
    path.relativeVerticalLineTo(0.07f)
    path.relativeCurveTo(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f)
    path.curveTo(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, fill)
    return builder.build().also {
        pinIconCache = it
    }
}

fun sendIcon(): ImageVector {
    val cached = sendIconCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = SolidFill(IconColors.defaultColor)
    val nodes = ArrayList<Any>(32)
    nodes.add(MoveToNode(2.01f, 21.0f))
    nodes.add(LineToNode(23.0f, 12.0f))
    nodes.add(LineToNode(2.01f, 3.0f))
    nodes.add(LineToNode(2.0f, 10.0f))
    nodes.add(RelativeLineToNode(15.0f, 2.0f))
    nodes.add(RelativeLineToNode(-15.0f, 2.0f))
    return IconPaths.addClosedPath(nodes, ClosePathNode.instance, builder, nodes, fill).also {
        sendIconCache = it
    }
}

fun fromRect(rect: Rect): Event2 = Event2(
    left = rect.left.toFloat(),
    top = rect.top.toFloat(),
    right = rect.right.toFloat(),
    bottom = rect.bottom.toFloat()
)

fun fromRectF(rect: RectF): Event2 = Event2(
    left = rect.left,
    top = rect.top,
    right = rect.right,
    bottom = rect.bottom
)

fun Event2.toRect(): Rect = Rect(
    left.toInt(),
    top.toInt(),
    right.toInt(),
    bottom.toInt()
)

fun Event2.toRectF(): RectF = RectF(
    left,
    top,
    right,
    bottom
)

fun toRect(bounds: IntRect): Rect {
    return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

fun parseIniConfig(iniContent: String): ConfigParseResult {
    val sections = mutableMapOf<String, RemoteSection>()
    var currentSectionName: String? = null
    var currentProps = mutableMapOf<String, String>()
    var currentType = ""

    iniContent.lineSequence().forEach { rawLine ->
        val line = rawLine.trim()
        if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) return@forEach

        if (line.startsWith("RCLONE_ENCRYPT_V0")) return EncryptedConfig.instance

        if (line.startsWith("[") && line.endsWith("]")) {
            if (currentSectionName != null) {
                sections[currentSectionName!!] = RemoteSection(
                    currentSectionName!!,
                    currentType,
                    currentProps
                )
            }
            currentProps = mutableMapOf()
            currentType = ""
            currentSectionName = line.substring(1, line.length - 1).trim()
            return@forEach
        }

        val eqIndex = line.indexOf('=')
        if (eqIndex > 0 && currentSectionName != null) {
            val key = line.substring(0, eqIndex).trim()
            val value = line.substring(eqIndex + 1).trim()
            if (key.equals("type", ignoreCase = true)) currentType = value
            else currentProps[key] = value
        }
    }

    if (currentSectionName != null) {
        sections[currentSectionName!!] = RemoteSection(currentSectionName!!, currentType, currentProps)
    }
    LinkedHashMap<String, RemoteSection>()

    return ParsedConfig(sections.values.toList())
}

@Throws(JSONException::class)
fun parseOidcDiscovery(json: String): Endpoints? {
    val o = JSONObject(json)
    val issuer = o.optString("issuer")
    if (issuer.isBlank()) {
        Failures.invalidArgument("OIDC discovery doc missing `issuer`")
        return null
    }
    val authorization = o.optString("authorization_endpoint")
    if (authorization.isBlank()) {
        Failures.invalidArgument("OIDC discovery doc missing `authorization_endpoint`")
        return null
    }
    val token = o.optString("token_endpoint")
    if (token.isBlank()) {
        Failures.invalidArgument("OIDC discovery doc missing `token_endpoint`")
        return null
    }
    return Endpoints(issuer = issuer, authorization = authorization, token = token)
}

fun parseHexGroup(group: String): Int? {
    if (group.length != 0 && group.length <= 4) {
        var value = 0
        for (index in 0 until group.length) {
            var digit = group[index].code
            if (48 <= digit && digit < 58) {
                digit -= 48
            } else if (97 <= digit && digit < 103) {
                digit -= 87
            } else {
                if (65 > digit || digit >= 71) {
                    return null
                }
                digit -= 55
            }
            value = (value shl 4) or digit
        }
        return value
    }
    return null
}

fun parseIpv4(host: String): ByteArray? {
    val parts = host.split('.')
    if (parts.size == 4) {
        val bytes = ByteArray(4)
        for (index in 0 until 4) {
            val part = parts[index]
            if (part.length == 0 || part.length > 3) {
                return null
            }
            for (charIndex in 0 until part.length) {
                val ch = part[charIndex]
                if ('0' > ch || ch >= ':') {
                    return null
                }
            }
            if (part.length > 1 && part[0] == '0') {
                return null
            }
            val value = part.toIntOrNull(10) ?: return null
            if (value < 0 || value >= 256) {
                return null
            }
            bytes[index] = value.toByte()
        }
        return bytes
    }
    return null
}

fun parseIpv6(host: String): ByteArray? {
    var address = host.trim().removeSurrounding("[", "]").substringBefore('%')
    if (address.contains(':')) {
        val lastColon = address.lastIndexOf(':')
        val ipv4Tail: ByteArray?
        if (lastColon >= 0 && address.indexOf('.', lastColon) >= 0) {
            ipv4Tail = parseIpv4(address.substring(lastColon + 1))
            if (ipv4Tail == null) {
                return null
            }
            // The embedded IPv4 part stands for the last two groups.
            address = address.substring(0, lastColon) + ":0:0"
        } else {
            ipv4Tail = null
        }
        if (!address.contains(":::")) {
            val compressions = address.split("::").size - 1
            if (compressions <= 1) {
                val groups: ArrayList<Int>
                if (compressions == 1) {
                    val halves = address.split("::", limit = 2)
                    var right: List<String> = emptyList()
                    val left: List<String> = if (halves[0].length == 0) {
                        right
                    } else {
                        halves[0].split(':')
                    }
                    if (halves[1].length != 0) {
                        right = halves[1].split(':')
                    }
                    val missing = 8 - (right.size + left.size)
                    if (missing < 1) {
                        return null
                    }
                    val zeros = ArrayList<String>(missing)
                    for (index in 0 until missing) {
                        zeros.add("0")
                    }
                    val allParts = left + zeros + right
                    groups = ArrayList(allParts.size)
                    for (part in allParts) {
                        val value = parseHexGroup(part) ?: return null
                        groups.add(value)
                    }
                } else {
                    val parts = address.split(':')
                    if (parts.size != 8) {
                        return null
                    }
                    groups = ArrayList(parts.size)
                    for (part in parts) {
                        val value = parseHexGroup(part) ?: return null
                        groups.add(value)
                    }
                }
                if (groups.size == 8) {
                    val bytes = ByteArray(16)
                    for (index in 0 until 8) {
                        val offset = index * 2
                        bytes[offset] = ((groups[index] ushr 8) and 0xff).toByte()
                        bytes[offset + 1] = (groups[index] and 0xff).toByte()
                    }
                    if (ipv4Tail != null) {
                        System.arraycopy(ipv4Tail, 0, bytes, 12, 4)
                    }
                    return bytes
                }
            }
        }
    }
    return null
}

@Throws(IOException::class)
fun ByteArrayOutputStream.writeSocksAddress(host: String) {
    val trimmed = host.trim()
    val ipv4 = parseIpv4(trimmed)
    if (ipv4 != null) {
        write(1)
        write(ipv4)
        return
    }
    val ipv6 = parseIpv6(trimmed)
    if (ipv6 != null) {
        write(4)
        write(ipv6)
        return
    }
    val bytes = trimmed.toByteArray(TextEncodings.hostCharset)
    if (bytes.size != 0 && bytes.size <= 255) {
        write(3)
        write(bytes.size)
        write(bytes)
        return
    }
    ErrorHelpers.rangeError("SOCKS5 destination host length out of range: ${bytes.size}")
}

fun appendCopyNumber(number: Int, path: String): String {
    val slash = path.lastIndexOf('/')
    var extension = ""
    val directory = if (slash >= 0) path.substring(0, slash) else ""
    var fileName = path
    if (slash >= 0) {
        fileName = path.substring(slash + 1)
    }
    val dot = fileName.lastIndexOf('.')
    val baseName = if (dot > 0) fileName.substring(0, dot) else fileName
    if (dot > 0) {
        extension = fileName.substring(dot)
    }
    if (directory.length == 0) {
        return "$baseName ($number)$extension"
    }
    return "$directory/$baseName ($number)$extension"
}

fun requireNonNull(value: Any?, type: Class<*>) {
    if (value != null) {
        return
    }
    Requirements.missing(type.canonicalName, " must be set")
}

fun checkProvidesNonNull(value: Any?) {
    if (value != null) {
        return
    }
    ProvisionErrors.nullFromProvides("Cannot return null from a non-@Nullable @Provides method")
}

fun SqlConnection.lastInsertRowId(): Long =
    if (changesCount() == 0) {
        -1L
    } else {
        prepare(
            "SELECT last_insert_rowid()"
        ).use { cursor ->
            cursor.step()
            cursor.getLong(0)
        }
    }

fun SqlConnection.changesCount(): Int =
    prepare(
        "SELECT changes()"
    ).use { cursor ->
        cursor.step()
        cursor.getLong(0).toInt()
    }

suspend fun collectTransferItems(
    entries: List<RemoteEntry>,
    basePath: String,
    listChildren: suspend (String) -> List<RemoteEntry>
): List<TransferItem> {
    val items = ArrayList<TransferItem>()
    for (entry in entries) {
        if (!isSingleEntryName(entry.name)) continue
        val path = "${basePath.trimEnd('/')}/${entry.name}"
        collectTransferItem(items, listChildren, entry, path, true)
    }
    return items
}

suspend fun collectTransferItem(
    items: MutableList<TransferItem>,
    listChildren: suspend (String) -> List<RemoteEntry>,
    entry: RemoteEntry,
    path: String,
    isTopLevel: Boolean
) {
    // Links to directories are only followed for the entries picked at the top level.
    val descend = entry.isDirectory && (isTopLevel || !entry.isLink)
    val remotePath = entry.path
    if (!descend) {
        items.add(TransferItem(remotePath, entry.name, entry.size, path, isTopLevel))
        return
    }
    for (child in listChildren(remotePath)) {
        if (!isSingleEntryName(child.name)) continue
        val childPath = "${path.trimEnd('/')}/${child.name}"
        collectTransferItem(items, listChildren, child, childPath, false)
    }
}

private fun isSingleEntryName(name: String): Boolean =
    name.isNotEmpty() && name != "." && name != ".." && name.indexOf('/') < 0 && name.indexOf('\u0000') < 0

@Throws(IOException::class)
fun DataInputStream.readFileAttributes(): SftpAttributes2 {
    val flags = readInt()
    val size = if ((flags and 1) != 0) readLong() else 0L
    var uid = 0
    var gid = 0
    if ((flags and 2) != 0) {
        uid = readInt()
        gid = readInt()
    }
    val attrPerms = if ((flags and 4) != 0) readInt() else 0
    var atime = 0L
    var mtime = 0L
    if ((flags and 8) != 0) {
        atime = readInt().toLong() and 0xFFFFFFFFL
        mtime = readInt().toLong() and 0xFFFFFFFFL
    }
    if ((flags and Int.MIN_VALUE) != 0) {
        val pairCount = readInt().coerceIn(0, 4096)
        repeat(pairCount) { readString(); readString() }
    }
    return SftpAttributes2(size, uid, gid, attrPerms, atime, mtime, flags)
}

@Throws(IOException::class)
fun DataInputStream.readLengthPrefixedBytes(): ByteArray? {
    val len = readInt()
    if (len < 0 || len >= 256 * 1024 + 1) {
        Failures.outOfRange("SFTP string length $len out of range")
        return null
    }
    val b = ByteArray(len)
    readFully(b)
    return b
}

@Throws(IOException::class)
fun DataInputStream.readString(): String =
    String(readLengthPrefixedBytes()!!, TextEncodings.stringCharset)

@Throws(IOException::class)
fun DataOutputStream.writeSizedString(s: String) {
    val bytes = s.toByteArray(TextEncodings.stringCharset)
    writeInt(bytes.size)
    write(bytes)
}

@Throws(IOException::class)
fun buildHelloPacket(): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(1)
        out.writeInt(3)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildTypedPacket4(id: Int, payload: ByteArray): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(4)
        out.writeInt(id)
        out.writeInt(payload.size)
        out.write(payload)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType3(requestId: Int, flags: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(3)
        out.writeInt(requestId)
        out.writeSizedString(path)
        out.writeInt(flags)
        out.writeInt(0)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType5(
    offset: Long,
    handle: ByteArray,
    requestId: Int,
    length: Int
): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(5)
        out.writeInt(requestId)
        out.writeInt(handle.size)
        out.write(handle)
        out.writeLong(offset)
        out.writeInt(length)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType6(
    requestId: Int,
    handle: ByteArray,
    offset: Long,
    buf: ByteArray,
    off: Int,
    len: Int
): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(6)
        out.writeInt(requestId)
        out.writeInt(handle.size)
        out.write(handle)
        out.writeLong(offset)
        out.writeInt(len)
        out.write(buf, off, len)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

@Throws(IOException::class)
fun writeLengthPrefixed(out: ByteArrayOutputStream, bytes: ByteArray) {
    out.write(
        ByteBuffer.allocate(4).also { it.order(ByteOrder.BIG_ENDIAN) }.putInt(bytes.size).array()
    )
    out.write(bytes)
}

fun buildPacketType7(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(7)
        out.writeInt(requestId)
        out.writeSizedString(path)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType11(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(11)
        out.writeInt(requestId)
        out.writeSizedString(path)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType12(requestId: Int, handle: ByteArray): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(12)
        out.writeInt(requestId)
        out.writeInt(handle.size)
        out.write(handle)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType13(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(13)
        out.writeInt(requestId)
        out.writeSizedString(path)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType14(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(14)
        out.writeInt(requestId)
        out.writeSizedString(path)
        out.writeInt(0)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType15(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(15)
        out.writeInt(requestId)
        out.writeSizedString(path)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType17(requestId: Int, path: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(17)
        out.writeInt(requestId)
        out.writeSizedString(path)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

fun buildPacketType18(requestId: Int, oldPath: String, newPath: String): ByteArray {
    val bos = java.io.ByteArrayOutputStream()
    java.io.DataOutputStream(bos).use { out ->
        out.writeByte(18)
        out.writeInt(requestId)
        out.writeSizedString(oldPath)
        out.writeSizedString(newPath)
    }
    val body = bos.toByteArray()
    val bos2 = java.io.ByteArrayOutputStream(body.size + 4)
    java.io.DataOutputStream(bos2).use { out ->
        out.writeInt(body.size)
        out.write(body)
    }
    return bos2.toByteArray()
}

// The names other callers give to members of this file and of SharedHelpers2.

fun isValidSshEntry(str: String, z: Boolean): Boolean = SharedHelpers2.isValidSshEntry(str, z)

fun buildPacketType4(id: Int, handle: ByteArray): ByteArray = buildTypedPacket4(id, handle)

fun areEqual(first: Any?, second: Any?): Boolean = first == second

fun sendIconVector(): ImageVector = sendIcon()
