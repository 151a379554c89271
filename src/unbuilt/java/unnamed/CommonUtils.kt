/*
 * Gathers helpers that share no state beyond the top-level icon caches: lazily built vector icons,
 * database dispatch, coroutine scope and flow utilities, text-layout and icon conversion,
 * reflection, TLS handshake capture, and several Compose dialogs and filter controls. Each icon
 * function returns its cached vector or builds and stores one. Database work goes through
 * performDatabaseBlock, which runs directly only when the database is in compatibility mode, open
 * and holding an active connection, and otherwise switches to the context from
 * databaseCoroutineContext. The key-prompt composables form a chain: KeyPromptHost maps a prompt
 * to a model for KeyPromptSheet, while EntryRoute sends PIN prompts to PinEntryContent and the
 * rest to PromptDialog. FilterOptionsPanel edits a MediaFilterState through ToggleRow, SliderRow,
 * RotationPicker and SectionHeader.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier as ReflectModifier
import java.util.Collections
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion

const val DEFAULT_VALUE = 0

var spareIconVector: ImageVector? = null
var backupIconVector: ImageVector? = null
/**
 * Each of these caches stays null until its icon function first builds the vector; from then on
 * that instance is returned.
 */
var cloudDownloadVector: ImageVector? = null
var deleteVector: ImageVector? = null
var renameOutlineVector: ImageVector? = null
var folderOpenVector: ImageVector? = null
var fullscreenExitVector: ImageVector? = null
var historyVector: ImageVector? = null
var reserveIconVector: ImageVector? = null

/**
 * A cloud outline subpath plus a downward arrow subpath, built once and kept in
 * cloudDownloadVector.
 */
fun cloudDownloadIcon(): ImageVector {
    cloudDownloadVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.CloudDownload",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(19.35f, 10.04f)
        curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
        curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
        curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
        curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
        horizontalLineToRelative(13.0f)
        curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
        curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
        close()
        // Arrow: a shaft from x=10 to x=14 between y=9 and y=13, with a head spanning x=7 to x=17
        // that ends in a tip at (12,18).
        moveTo(17.0f, 13.0f)
        lineToRelative(-5.0f, 5.0f)
        lineToRelative(-5.0f, -5.0f)
        horizontalLineToRelative(3.0f)
        verticalLineTo(9.0f)
        horizontalLineToRelative(4.0f)
        verticalLineToRelative(4.0f)
        horizontalLineToRelative(3.0f)
        close()
    }.build().also { cloudDownloadVector = it }
}

/**
 * Coroutine context used for database work, joining a running transaction when there is one.
 */
suspend fun databaseCoroutineContext(database: DatabaseCore, inTransaction: Boolean): CoroutineContext {
    if (database.inCompatibilityMode()) {
        // A transaction already in the caller's context wins: the call stays on that transaction's
        // dispatcher even when inTransaction is false.
        val transaction = currentCoroutineContext()[ActiveTransaction.Key]
        if (transaction != null) {
            return database.coroutineScope.coroutineContext + transaction.dispatcher
        }
        // With no running transaction, a call that asks for one gets the database's transaction
        // context; other calls get the scope's context.
        if (inTransaction) {
            return database.transactionContext
        }
        return database.coroutineScope.coroutineContext
    }
    // Outside compatibility mode the scope's context is used as is, whatever inTransaction says.
    return database.coroutineScope.coroutineContext
}

/**
 * Computes the default card colors once per ColorScheme and stores them in
 * colorScheme.cachedCardColors; later calls return that stored object. The disabled container is
 * the disabled token at DisabledContainerOpacity laid over the normal container color. Because
 * compositeOver yields an opaque color whenever the container is opaque, the disabled card does
 * not show through. The disabled content is the container's content color at 38% alpha.
 */
fun defaultCardColors(colorScheme: ColorScheme): CardColors {
    val cached = colorScheme.cachedCardColors
    if (cached == null) {
        val container = colorFromToken(colorScheme, CardColorTokens.ContainerColor)
        return CardColors(
            containerColor = container,
            contentColor = colorScheme.contentColorFor(colorFromToken(colorScheme, container.let { CardColorTokens.ContainerColor })),
            disabledContainerColor = colorFromToken(colorScheme, CardColorTokens.DisabledContainerColor)
                .copy(alpha = CardColorTokens.DisabledContainerOpacity)
                .compositeOver(colorFromToken(colorScheme, CardColorTokens.ContainerColor)),
            disabledContentColor = colorScheme.contentColorFor(colorFromToken(colorScheme, CardColorTokens.ContainerColor))
                .copy(alpha = 0.38f),
        ).also { colorScheme.cachedCardColors = it }
    }
    // Only reached from the second call onward for this scheme; the first call returns the freshly
    // built object above.
    return cached
}

/**
 * Same two subpaths as the other delete icon, a body from y=7 to y=21 and a lid strip with a
 * handle, cached in deleteVector.
 */
fun deleteIcon(): ImageVector {
    deleteVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.Delete",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(6.0f, 19.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(8.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(6.0f)
        verticalLineToRelative(12.0f)
        close()
        moveTo(19.0f, 4.0f)
        horizontalLineToRelative(-3.5f)
        lineToRelative(-1.0f, -1.0f)
        horizontalLineToRelative(-5.0f)
        lineToRelative(-1.0f, 1.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(14.0f)
        verticalLineTo(4.0f)
        close()
    }.build().also { deleteVector = it }
}

/**
 * Pencil outline, inner outline and bar at the lower right, cached in renameOutlineVector.
 */
fun renameOutlineIcon(): ImageVector {
    renameOutlineVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.DriveFileRenameOutline",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(18.41f, 5.8f)
        lineTo(17.2f, 4.59f)
        curveToRelative(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0.0f)
        lineToRelative(-2.68f, 2.68f)
        lineTo(3.0f, 15.96f)
        verticalLineTo(20.0f)
        horizontalLineToRelative(4.04f)
        lineToRelative(8.74f, -8.74f)
        lineToRelative(2.63f, -2.63f)
        curveToRelative(0.79f, -0.78f, 0.79f, -2.05f, 0.0f, -2.83f)
        close()
        moveTo(6.21f, 18.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(-1.21f)
        lineToRelative(8.66f, -8.66f)
        lineToRelative(1.21f, 1.21f)
        lineTo(6.21f, 18.0f)
        close()
        moveTo(11.0f, 20.0f)
        lineToRelative(4.0f, -4.0f)
        horizontalLineToRelative(6.0f)
        verticalLineToRelative(4.0f)
        horizontalLineTo(11.0f)
        close()
    }.build().also { renameOutlineVector = it }
}

/**
 * Horizontal shift of an ellipsized left-to-right line whose start lies left of the layout.
 */
fun ellipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        // getEllipsisStart is relative to the line, so lineStart is added to turn it into a text
        // offset for getPrimaryHorizontal.
        val visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val textWidth = paint.measureText("\u2026") + visibleWidth
        val absLeft: Float
        val offset: Float
        if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            absLeft = abs(lineLeft)
            offset = (layout.width - textWidth) / 2.0f
        } else {
            absLeft = abs(lineLeft)
            offset = layout.width - textWidth
        }
        return offset + absLeft
    }
    return 0.0f
}

/**
 * Horizontal shift of an ellipsized right-to-left line that ends right of the layout.
 */
fun ellipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
    // Returns 0 unless the line is ellipsized, right-to-left and its right edge passes the layout
    // width. The kept width runs from the ellipsis start position to lineRight, plus one ellipsis
    // character. The result is (width - lineRight) minus the free space, halved when centered. For
    // example, with width 100, lineRight 120 and the ellipsis start at 50, the kept width is 70,
    // plus 10 for the ellipsis gives 80; -20-20 gives -40, or -20-10 gives -30 when centered.
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            val visibleWidth = layout.getLineRight(line) - primaryHorizontal
            val textWidth = paint.measureText("\u2026") + visibleWidth
            val overflow: Float
            val offset: Float
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                overflow = layout.width - layout.getLineRight(line)
                offset = (layout.width - textWidth) / 2.0f
            } else {
                overflow = layout.width - layout.getLineRight(line)
                offset = layout.width - textWidth
            }
            return overflow - offset
        }
    }
    return 0.0f
}

/**
 * Emoji code point sequences reported by the platform, or an empty set when unavailable.
 */
fun emojiConsistencySet(): Set<*> {
    // The platform class is found by name and its static method is called reflectively, so a
    // missing class, a missing method or any other throwable leads to the empty set.
    try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            .invoke(null)
        if (result == null) {
            return Collections.EMPTY_SET
        }
        val set = result as Set<*>
        // A single element that is not an IntArray discards the whole set rather than being
        // filtered out.
        for (item in set) {
            if (item !is IntArray) {
                return Collections.EMPTY_SET
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.EMPTY_SET
    }
}

/**
 * Folder outline with a tab at the top left, and an inner rectangle from (4,8) to (20,18) as a
 * second subpath.
 */
fun folderOpenIcon(): ImageVector {
    folderOpenVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.FolderOpen",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(20.0f, 6.0f)
        horizontalLineToRelative(-8.0f)
        lineToRelative(-2.0f, -2.0f)
        lineTo(4.0f, 4.0f)
        curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        lineTo(2.0f, 18.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(16.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        lineTo(22.0f, 8.0f)
        curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        close()
        moveTo(20.0f, 18.0f)
        lineTo(4.0f, 18.0f)
        lineTo(4.0f, 8.0f)
        horizontalLineToRelative(16.0f)
        verticalLineToRelative(10.0f)
        close()
    }.build().also { folderOpenVector = it }
}

/**
 * Four closed L-shaped marks, one near each corner, each made of bars two units thick.
 */
fun fullscreenExitIcon(): ImageVector {
    fullscreenExitVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.FullscreenExit",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(5.0f, 16.0f)
        horizontalLineToRelative(3.0f)
        verticalLineToRelative(3.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(-5.0f)
        lineTo(5.0f, 14.0f)
        verticalLineToRelative(2.0f)
        close()
        moveTo(8.0f, 8.0f)
        lineTo(5.0f, 8.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(5.0f)
        lineTo(10.0f, 5.0f)
        lineTo(8.0f, 5.0f)
        verticalLineToRelative(3.0f)
        close()
        moveTo(14.0f, 19.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(-3.0f)
        horizontalLineToRelative(3.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(-5.0f)
        verticalLineToRelative(5.0f)
        close()
        moveTo(16.0f, 8.0f)
        lineTo(16.0f, 5.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(5.0f)
        horizontalLineToRelative(5.0f)
        lineTo(19.0f, 8.0f)
        horizontalLineToRelative(-3.0f)
        close()
    }.build().also { fullscreenExitVector = it }
}

/**
 * A circular arrow whose head sits at the left near y=12, plus a clock-hand subpath starting at
 * (12,8).
 */
fun historyIcon(): ImageVector {
    historyVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.History",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(13.0f, 3.0f)
        curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
        lineTo(1.0f, 12.0f)
        lineToRelative(3.89f, 3.89f)
        lineToRelative(0.07f, 0.14f)
        lineTo(9.0f, 12.0f)
        lineTo(6.0f, 12.0f)
        curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
        reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
        reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
        curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
        lineToRelative(-1.42f, 1.42f)
        curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
        curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
        reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
        close()
        moveTo(12.0f, 8.0f)
        verticalLineToRelative(5.0f)
        lineToRelative(4.28f, 2.54f)
        lineToRelative(0.72f, -1.21f)
        lineToRelative(-3.5f, -2.08f)
        lineTo(13.5f, 8.0f)
        lineTo(12.0f, 8.0f)
        close()
    }.build().also { historyVector = it }
}

/**
 * A scope with no Job in its context counts as active, so true here does not mean the scope can be
 * cancelled.
 */
fun isScopeActive(scope: CoroutineScope): Boolean {
    val job = scope.coroutineContext[Job]
    if (job != null) {
        return job.isActive
    }
    return true
}

/**
 * Runs [block] on a database connection, directly when possible, otherwise on the database context.
 */
suspend fun <R> performDatabaseBlock(
    block: (DatabaseConnection) -> R,
    database: DatabaseCore,
    isReadOnly: Boolean,
    inTransaction: Boolean,
): R {
    // Only when all three checks pass does the block run on the caller's coroutine without a
    // context switch.
    if (database.inCompatibilityMode() && database.isOpen() && database.hasActiveConnection()) {
        return database.useConnection(isReadOnly) { connection -> block(connection) }
    }
    // Otherwise the connection is taken inside withContext on the chosen context, which may be a
    // running transaction's dispatcher.
    val context = databaseCoroutineContext(database, inTransaction)
    return withContext(context) {
        database.useConnection(isReadOnly) { connection -> block(connection) }
    }
}

/**
 * Both assertions run before the query, so a call from the main thread or inside a suspending
 * transaction fails before the database is touched. The query goes through writableDatabase even
 * for reads.
 */
fun queryCursor(database: DatabaseCore, query: SqlQuery): Cursor {
    database.assertNotMainThread()
    database.assertNotSuspendingTransaction()
    return database.openHelper.writableDatabase.query(query)
}

fun readAllBytes(stream: InputStream): ByteArray {
    // The starting capacity is the larger of 8192 and the stream's available() estimate; the
    // buffer grows as needed. Reading goes to end of stream, and the stream is not closed here.
    val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
    copyStream(stream, buffer, 8192)
    return buffer.toByteArray()
}

fun roundToIntRect(rect: Rect): IntRect {
    // Each edge is rounded on its own, so the integer width can differ from the rounded float
    // width: left 0.5 and right 1.4 round to 1 and 1, giving width 0.
    return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
}

fun stackTraceText(throwable: Throwable): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    throwable.printStackTrace(printWriter)
    // The flush moves any buffered text into the StringWriter before it is read.
    printWriter.flush()
    return writer.toString()
}

/**
 * Converts an IconCompat to a platform Icon by its mType. -1 returns the wrapped Icon unchanged
 * and skips tinting. 1 wraps a bitmap, 2 a resource, 3 byte data with offset and length, 4 a
 * content URI, 5 an adaptive bitmap, and 6 an adaptive bitmap loaded from a URI. Any other type
 * throws IllegalArgumentException. For types 1 to 6 the stored tint list and a non-default tint
 * mode are then applied.
 */
fun toPlatformIcon(iconCompat: IconCompat, context: Context?): Icon {
    val type = iconCompat.mType
    var resPackage: String? = null
    val icon: Icon
    when (type) {
        -1 -> return iconCompat.mObj1 as Icon
        1 -> icon = Icon.createWithBitmap(iconCompat.mObj1 as Bitmap)
        2 -> {
            if (type == -1) {
                val source = iconCompat.mObj1
                if (Build.VERSION.SDK_INT >= 28) {
                    resPackage = (source as Icon).resPackage
                } else {
                    try {
                        resPackage = source.javaClass.getMethod("getResPackage").invoke(source) as String
                    } catch (e: IllegalAccessException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: InvocationTargetException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: NoSuchMethodException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    }
                }
            } else {
                if (type != 2) {
                    throw IllegalStateException("called getResPackage() on $iconCompat")
                }
                // The resource package comes from mString1 when it is non-empty. Otherwise it is
                // the part of mObj1 before the first colon, so "pkg:drawable/x" gives "pkg".
                val packageName = iconCompat.mString1
                resPackage = if (packageName != null && !TextUtils.isEmpty(packageName)) {
                    iconCompat.mString1
                } else {
                    (iconCompat.mObj1 as String).split(":")[0]
                }
            }
            // mInt1 holds the resource id within that package.
            icon = Icon.createWithResource(resPackage, iconCompat.mInt1)
        }
        // mInt1 and mInt2 are the offset and length into the byte array.
        3 -> icon = Icon.createWithData(iconCompat.mObj1 as ByteArray, iconCompat.mInt1, iconCompat.mInt2)
        4 -> icon = Icon.createWithContentUri(iconCompat.mObj1 as String)
        5 -> icon = Icon.createWithAdaptiveBitmap(iconCompat.mObj1 as Bitmap)
        6 -> {
            // From API 30 the platform reads the URI itself. Earlier versions require a non-null
            // context and decode the bitmap here.
            if (Build.VERSION.SDK_INT >= 30) {
                icon = Icon.createWithAdaptiveBitmapContentUri(iconCompat.uri)
            } else {
                if (context == null) {
                    throw IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.uri)
                }
                val uri = iconCompat.uri
                val scheme = uri.scheme
                // A URI that is neither content nor file is treated as a file path taken from
                // mObj1. If the stream cannot be opened either way, the failure is logged and then
                // raised as IllegalStateException.
                val stream: InputStream? = if ("content" != scheme && "file" != scheme) {
                    try {
                        FileInputStream(File(iconCompat.mObj1 as String))
                    } catch (e: FileNotFoundException) {
                        Log.w("IconCompat", "Unable to load image from path: $uri", e)
                        null
                    }
                } else {
                    try {
                        context.contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        Log.w("IconCompat", "Unable to load image from URI: $uri", e)
                        null
                    }
                }
                if (stream == null) {
                    throw IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.uri)
                }
                // use closes the stream once BitmapFactory has decoded it.
                icon = Icon.createWithAdaptiveBitmap(stream.use { BitmapFactory.decodeStream(it) })
            }
        }
        else -> throw IllegalArgumentException("Unknown type")
    }
    val tintList = iconCompat.mTintList
    if (tintList != null) {
        icon.setTintList(tintList)
    }
    val tintMode = iconCompat.mTintMode
    // The tint mode is set only when it differs from IconCompat's default, so a default mode
    // leaves the platform Icon's own setting alone.
    if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
        icon.setTintMode(tintMode)
    }
    return icon
}

/**
 * Scope over [context], adding a [Job] when the context has none.
 */
fun scopeOf(context: CoroutineContext): CoroutineScope {
    // Adding a fresh Job when none exists lets cancelScope cancel this scope. An existing Job is
    // kept, so cancelling the scope also cancels that Job.
    return CoroutineScope(if (context[Job] == null) context + Job() else context)
}

/**
 * Multi-choice dialog. Checked items live in a remembered set; OK reports the items in that set,
 * in list order, as a set. Cancel and outside dismissal call onDismissRequest without reporting
 * anything.
 */
@Composable
fun ItemPicker(
    items: List<Any?>,
    onItemSelected: (Set<Any?>) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val selected = remember { mutableStateOf(emptySet<Any?>()) }
    val labels = remember { mutableStateOf(emptyMap<Any?, String>()) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onItemSelected(items.filter { it in selected.value }.toSet()) }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = "Select")
        },
        text = {
            Column {
                items.forEach { item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = item in selected.value,
                            onCheckedChange = { checked ->
                                selected.value = if (checked) selected.value + item else selected.value - item
                            }
                        )
                        // An entry in labels replaces toString for that row; an item without an
                        // entry shows its toString, and a null item shows "null".
                        Text(text = labels.value[item] ?: item.toString())
                    }
                }
            }
        },
    )
}

/**
 * Maps each prompt type to a dialog model and hands it to KeyPromptSheet. The when is an
 * expression without else, so it must cover every KeyPrompt subtype, and adding one requires a
 * branch here.
 */
@Composable
fun KeyPromptHost(prompt: KeyPrompt, onDismiss: () -> Unit) {
    val model: KeyDialogModel = when (prompt) {
        is TouchKeyPrompt -> TouchKeyModel(prompt.label)
        is TouchKeyCountedPrompt -> TouchKeyCountedModel(prompt.label, prompt.count)
        is ConnectKeyPrompt -> {
            // The transport is matched by ordinal: the first constant maps to USB, the second to
            // NFC, and any other throws.
            val transport = when (prompt.transport.ordinal) {
                0 -> KeyTransport.USB
                1 -> KeyTransport.NFC
                else -> throw NoWhenBranchMatchedException()
            }
            ConnectKeyModel(transport, prompt.label)
        }
        is PinPrompt -> PinModel(prompt.request, prompt.retries, null, prompt)
    }
    KeyPromptSheet(model, onDismiss)
}

/**
 * Collapsible filter editor over MediaFilterState. Every control writes the new value into state
 * first and then calls onChanged, so the callback always sees updated state. The expansion flags
 * are remembered locally: the panel starts closed and both sections start open.
 */
@Composable
fun FilterOptionsPanel(
    state: MediaFilterState,
    audioOnly: Boolean,
    onChanged: () -> Unit,
) {
    val filtersExpanded = remember { mutableStateOf(false) }
    val videoExpanded = remember { mutableStateOf(true) }
    val audioExpanded = remember { mutableStateOf(true) }

    Column(modifier = Modifier.fillMaxWidth()) {
        TextButton(
            onClick = { filtersExpanded.value = !filtersExpanded.value },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The bullet after the label shows that state has filters, so it is visible even while
            // the panel is collapsed.
            Text(text = if (state.hasFilters()) "Filters \u2022" else "Filters")
        }
        if (filtersExpanded.value) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
                Text(
                    text = stringResource(2131822744),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start)
                ) {
                    // Chip selection comes from the preset ids in selectedPresets; a tap goes
                    // through togglePreset and then onChanged.
                    for (preset in filterPresets) {
                        // In audio-only mode presets that change the picture are hidden
                        if (!audioOnly || preset.videoFilters.isEmpty()) {
                            FilterChip(
                                selected = state.selectedPresets.value.contains(preset.id),
                                onClick = {
                                    state.togglePreset(preset)
                                    onChanged()
                                },
                                label = { Text(text = preset.label) }
                            )
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
                HorizontalDivider()
                // In audio-only mode the whole video section, including its closing divider, is
                // left out.
                if (!audioOnly) {
                    Spacer(Modifier.height(8.dp))
                    SectionHeader("Video", videoExpanded.value, { videoExpanded.value = it })
                    if (videoExpanded.value) {
                        ToggleRow("Stabilize (deshake)", state.deshakeEnabled, {
                            state.deshakeEnabled = it
                            onChanged()
                        })
                        ToggleRow("Auto color correction", state.autoColorEnabled, {
                            state.autoColorEnabled = it
                            onChanged()
                        })
                        // Each slider's range limits what the UI can set, for example brightness
                        // -1 to 1, gamma 0.1 to 5 and speed 0.25 to 4.
                        SliderRow("Brightness", state.brightness.floatValue, -1.0f..1.0f, {
                            state.brightness.floatValue = it
                            onChanged()
                        })
                        SliderRow("Contrast", state.contrast.floatValue, 0.0f..3.0f, {
                            state.contrast.floatValue = it
                            onChanged()
                        })
                        SliderRow("Saturation", state.saturation.floatValue, 0.0f..3.0f, {
                            state.saturation.floatValue = it
                            onChanged()
                        })
                        SliderRow("Gamma", state.gamma.floatValue, 0.1f..5.0f, {
                            state.gamma.floatValue = it
                            onChanged()
                        })
                        SliderRow("Sharpen", state.sharpen.floatValue, -1.5f..3.0f, {
                            state.sharpen.floatValue = it
                            onChanged()
                        })
                        SliderRow("Denoise", state.denoise.floatValue, 0.0f..20.0f, {
                            state.denoise.floatValue = it
                            onChanged()
                        })
                        SliderRow("Speed", state.speed.floatValue, 0.25f..4.0f, {
                            state.speed.floatValue = it
                            onChanged()
                        })
                        RotationPicker(state.rotation, {
                            state.rotation = it
                            onChanged()
                        })
                    }
                    Spacer(Modifier.height(8.dp))
                    HorizontalDivider()
                }
                Spacer(Modifier.height(8.dp))
                SectionHeader("Audio", audioExpanded.value, { audioExpanded.value = it })
                if (audioExpanded.value) {
                    ToggleRow("Normalize loudness (EBU R128)", state.loudnessNormalized, {
                        state.loudnessNormalized = it
                        onChanged()
                    })
                    SliderRow("Volume (dB)", state.volumeDb.floatValue, -20.0f..20.0f, {
                        state.volumeDb.floatValue = it
                        onChanged()
                    })
                    // The note appears only when video controls are shown, since only then is
                    // there a video speed to follow.
                    if (!audioOnly) {
                        Text(
                            text = "Audio speed synced with video speed",
                            modifier = Modifier.padding(start = 8.dp, bottom = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The summary prints the video and audio filter lists as -vf and -af options, each
                // joined with commas and two spaces between them. For example, video [a, b] with
                // audio [c] gives -vf "a,b"  -af "c".
                if (state.hasFilters()) {
                    Spacer(Modifier.height(8.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(4.dp))
                    val videoFilters = state.videoFilters()
                    val audioFilters = state.audioFilters()
                    val builder = StringBuilder()
                    if (!videoFilters.isEmpty()) {
                        builder.append("-vf \"" + videoFilters.joinToString(",") { it.toString() } + "\"")
                    }
                    if (!videoFilters.isEmpty() && !audioFilters.isEmpty()) {
                        builder.append("  ")
                    }
                    if (!audioFilters.isEmpty()) {
                        builder.append("-af \"" + audioFilters.joinToString(",") { it.toString() } + "\"")
                    }
                    val summary = builder.toString()
                    // "No filters" shows when hasFilters is true but both lists are empty.
                    Text(
                        text = if (summary.length == 0) "No filters" else summary,
                        modifier = Modifier.padding(4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Right and bottom are left plus width and top plus height; offset (2,3) with size 10x4 gives
 * (2,3,12,7).
 */
fun intRectOf(offset: IntOffset, size: IntSize): IntRect {
    val left = offset.x
    val top = offset.y
    return IntRect(left, top, size.width + left, size.height + top)
}

@Composable
fun EntryRoute(prompt: KeyPrompt, onDismiss: () -> Unit) {
    // PromptDialog throws for PinPrompt, so PIN prompts must go to PinEntryContent here.
    when (prompt) {
        is PinPrompt -> PinEntryContent(prompt)
        is TouchKeyPrompt, is TouchKeyCountedPrompt, is ConnectKeyPrompt -> PromptDialog(prompt, onDismiss)
    }
}

/**
 * The label takes the remaining width on the left, the current value sits on the right and the
 * slider spans the width below.
 */
@Composable
internal fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.weight(1.0f, true),
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = String.format("%.2f", value),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = range
        )
    }
}

fun mainScope(): CoroutineScope {
    // The SupervisorJob keeps one failing child from cancelling its siblings; all work starts on
    // the main dispatcher.
    return CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

/**
 * Submit and cancel go to prompt.request as in the simpler PIN dialog. Here the retry line comes
 * from a formatted string resource, and the field shows an error state while error is non-empty.
 */
@Composable
fun PinEntryContent(prompt: PinPrompt) {
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val retries = prompt.retries
    // A null retry count hides the line; otherwise the count is converted to Int for the format
    // argument.
    val retriesText = if (retries == null) null else stringResource(2131821677, retries.toInt())
    val canSubmit = pin.value.length > 0

    AlertDialog(
        onDismissRequest = { prompt.request.cancel() },
        confirmButton = {
            TextButton(onClick = { prompt.request.submit(pin.value) }, enabled = canSubmit) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { prompt.request.cancel() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = "Enter PIN")
        },
        text = {
            Column {
                if (retriesText != null) {
                    Text(text = retriesText)
                }
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = {
                        pin.value = it
                        error.value = ""
                    },
                    isError = error.value.isNotEmpty(),
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
            }
        },
    )
}

/**
 * One chip per rotation value, 0 to 3, labelled none, 90, 180 and 270 degrees. The chip equal to
 * selectedOption is selected, so a value outside 0..3 selects none; a tap reports the chip's
 * value.
 */
@Composable
fun RotationPicker(
    selectedOption: Int,
    onRotationSelected: (Int) -> Unit,
) {
    val options = listOf(
        "None" to 0,
        "90\u00b0" to 1,
        "180\u00b0" to 2,
        "270\u00b0" to 3
    )

    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        Text(stringResource(2131822821), style = MaterialTheme.typography.bodyMedium)
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
        ) {
            for ((label, rotation) in options) {
                FilterChip(
                    selected = selectedOption == rotation,
                    onClick = { onRotationSelected(rotation) },
                    label = { Text(label) }
                )
            }
        }
    }
}

/**
 * The whole row is clickable and reports the negated expanded flag; the icon switches between the
 * collapse and expand shapes.
 */
@Composable
internal fun SectionHeader(
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onExpandedChange(!expanded) }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Icon(
            imageVector = if (expanded) collapseIcon() else expandIcon(),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Both a row tap and the switch report a change: the row passes !checked, and the switch passes
 * its own new value. The switch shows only what checked says, so the caller must feed the new
 * value back.
 */
@Composable
fun ToggleRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1.0f, true),
            style = MaterialTheme.typography.bodyMedium,
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Title and message come from string resources chosen by prompt type. Both touch prompts share one
 * pair, connect prompts pick a pair by the transport's ordinal, and any other ordinal throws. Only
 * Cancel is offered.
 */
@Composable
fun PromptDialog(
    prompt: KeyPrompt,
    onDismiss: () -> Unit
) {
    val (title, message) = when (prompt) {
        is TouchKeyPrompt, is TouchKeyCountedPrompt -> stringResource(2131821683) to stringResource(2131821682)
        is ConnectKeyPrompt -> when (prompt.transport.ordinal) {
            0 -> stringResource(2131821681) to stringResource(2131821680)
            1 -> stringResource(2131821679) to stringResource(2131821678)
            else -> throw NoWhenBranchMatchedException()
        }
        is PinPrompt -> throw IllegalStateException("PinEntryDialog handles this state")
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}

/**
 * Self-suppression is skipped, because Throwable.addSuppressed rejects the exception itself. With
 * a Java version of 19 or higher, or an unknown one, addSuppressed is called directly. Otherwise
 * the call goes through the reflected method and does nothing when that method is null.
 */
fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
    if (exception !== suppressed) {
        val javaVersion = PlatformVersion.javaVersion
        if (javaVersion == null || javaVersion >= 19) {
            exception.addSuppressed(suppressed)
            return
        }
        ReflectedMethods.addSuppressed?.invoke(exception, suppressed)
    }
}

/**
 * An empty or inverted range returns 0 when reversed, otherwise end - start. Traced with start 2
 * and end 10: not reversed, value 5 gives 3 and value 1 gives 1. Reversed, value 5 gives 5 because
 * it is below the length 8, and value 9 gives 7.
 */
fun clampedOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start >= end) {
        if (reversed) {
            return 0
        }
        return end - start
    }
    if (if (!reversed) start <= value else end - start > value) {
        if (!reversed) {
            return value - start
        }
    } else {
        if (if (reversed) start > value else end - start <= value) {
            if (!reversed) {
                return 0
            }
            return end - start
        }
        if (reversed) {
            return value - start
        }
    }
    return value
}

/**
 * Cancels the scope's Job with cause. A scope without a Job throws IllegalStateException instead
 * of being left running silently.
 */
fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
    val job = scope.coroutineContext[Job]
    if (job != null) {
        job.cancel(cause)
        return
    }
    throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
}

/**
 * Uses the given colors and falls back to the cached theme defaults for any that are Unspecified.
 * The disabled container is always Unspecified here, so it always takes the default. Disabled
 * content is the content color at 38% alpha.
 */
@Composable
fun cardColors(
    containerColor: Color,
    contentColor: Color = contentColorFor(containerColor),
): CardColors {
    val disabledContainerColor = Color.Unspecified
    val disabledContentColor = contentColor.copy(alpha = 0.38f)
    val defaults = defaultCardColors(MaterialTheme.colorScheme)
    return CardColors(
        containerColor = containerColor.takeOrElse { defaults.containerColor },
        contentColor = contentColor.takeOrElse { defaults.contentColor },
        disabledContainerColor = disabledContainerColor.takeOrElse { defaults.disabledContainerColor },
        disabledContentColor = disabledContentColor.takeOrElse { defaults.disabledContentColor },
    )
}

/**
 * Collects the upstream into [collector] and returns an upstream failure instead of throwing it.
 * Failures from the collector itself or from cancellation are rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> catchUpstream(source: CatchingFlow<T>, collector: FlowCollector<T>): Throwable? {
    // A throw from the collector is recorded here and then rethrown, so upstream stops and its
    // failure can be told apart from the collector's.
    var fromDownstream: Throwable? = null
    try {
        source.upstream.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        // A caught exception equal to the recorded collector failure, or to the job's own
        // cancellation, is rethrown unchanged.
        if (downstream == null || downstream != e) {
            val job = currentCoroutineContext()[Job]
            val cancellation = if (job != null && job.isCancelled) job.getCancellationException() else null
            if (cancellation == null || cancellation != e) {
                // Only an exception that is neither of those, with no collector failure recorded,
                // is returned as the upstream failure.
                if (downstream == null) {
                    return e
                }
                // When both sides failed and the caught exception is a cancellation, the
                // collector's exception is thrown with the cancellation suppressed. Otherwise the
                // caught exception is thrown with the collector's suppressed.
                if (e is CancellationException) {
                    addSuppressedCompat(downstream, e)
                    throw downstream
                }
                addSuppressedCompat(e, downstream)
                throw e
            }
        }
        throw e
    }
    return null
}

/**
 * Collects all [flows] and passes the latest value of each to [transform] once every flow has emitted.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R, T> combineFlows(
    collector: FlowCollector<R>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
    flows: Array<out kotlinx.coroutines.flow.Flow<T>>,
) {
    // Runs one child coroutine per flow. Each child sends (index, value) into an unlimited channel
    // and sends null when it ends. The loop keeps the latest value per index, and once every index
    // has sent at least once, each further update calls transform. It stops after all flows have
    // ended. With no flows it returns at once, and a flow that ends without emitting means
    // transform never runs. A failing flow cancels the whole coroutineScope.
    coroutineScope {
        val size = flows.size
        if (size == 0) return@coroutineScope
        val latest = arrayOfNulls<Any?>(size)
        val received = BooleanArray(size)
        var missing = size
        var running = size
        // A null entry marks a finished flow
        val updates = Channel<IndexedValue<T>?>(Channel.UNLIMITED)
        flows.forEachIndexed { index, flow ->
            launch {
                try {
                    flow.collect { updates.send(IndexedValue(index, it)) }
                } finally {
                    // trySend instead of send, because this finally can run in a cancelled
                    // coroutine where a suspending send would throw.
                    updates.trySend(null)
                }
            }
        }
        while (running > 0) {
            val update = updates.receive()
            if (update == null) {
                running--
                continue
            }
            // received counts each index once, so repeated values from one flow do not bring
            // missing below zero.
            if (!received[update.index]) {
                received[update.index] = true
                missing--
            }
            latest[update.index] = update.value
            if (missing == 0) {
                // Values are copied into the array from arrayFactory on each emission, so later
                // updates do not change an array already given to transform.
                val values = arrayFactory()
                for (i in 0 until size) {
                    values[i] = latest[i] as T
                }
                collector.transform(values as Array<T>)
            }
        }
    }
}

/**
 * Copies until read returns -1 and returns the number of bytes copied. Neither stream is closed or
 * flushed here.
 */
fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var read = input.read(buffer)
    var total = 0L
    while (read >= 0) {
        output.write(buffer, 0, read)
        total += read.toLong()
        read = input.read(buffer)
    }
    return total
}

suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R {
    return coroutineScope(block)
}

/**
 * Only a public no-argument constructor works. A missing or non-public constructor, or an
 * instantiation or access failure, becomes a RuntimeException naming the class. An exception
 * thrown by the constructor itself arrives as InvocationTargetException, which is not caught here.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    val declaredConstructor: Constructor<*>
    try {
        declaredConstructor = modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
    if (ReflectModifier.isPublic(declaredConstructor.modifiers)) {
        try {
            return declaredConstructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
    throw RuntimeException("Cannot create an instance of $modelClass")
}

fun <T> currentLocalValue(consumer: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T {
    // Reading is allowed only while the node is attached; a detached node throws instead.
    if (!(consumer as Modifier.Node).node.isAttached) {
        throw IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    return consumer.currentValueOf(local)
}

/**
 * Applies the user's answer from a consent notification action.
 */
suspend fun handleConsentAction(
    handler: AgentConsentHandler,
    action: String?,
    sessionId: String?,
    toolName: String?,
    requestId: Long,
) {
    // The three egress actions need a non-negative requestId and resolve it as session, deny or
    // once. The allow action needs a non-empty toolName other than request_egress_grant, so that
    // tool is never allowed through this path. Unknown or null actions do nothing.
    when (action) {
        "sh.haven.app.agent.CONSENT_EGRESS_SESSION" -> if (requestId >= 0L) {
            handler.resolveEgress(requestId, EgressDecision.SESSION)
        }
        "sh.haven.app.agent.CONSENT_EGRESS_DENY" -> if (requestId >= 0L) {
            handler.resolveEgress(requestId, EgressDecision.DENY)
        }
        "sh.haven.app.agent.CONSENT_EGRESS_ONCE" -> if (requestId >= 0L) {
            handler.resolveEgress(requestId, EgressDecision.ONCE)
        }
        "sh.haven.app.agent.CONSENT_ALLOW" -> if (toolName != null && toolName.length != 0 && toolName != "request_egress_grant") {
            handler.allowTool(sessionId, toolName)
        }
    }
}

/**
 * Uri of the first clip item when the clip declares an image MIME type.
 */
fun firstImageUri(data: ClipData?): Uri? {
    // Any image MIME type in the description is enough, and then the first item's URI is returned
    // even if the clip also lists other types. A null or empty clip, or one with no description or
    // no image type, gives null.
    if (data != null && data.itemCount != 0) {
        val description = data.description
        if (description != null) {
            val hasImage = (0 until description.mimeTypeCount).any { index ->
                val mimeType = description.getMimeType(index)
                mimeType != null && mimeType.startsWith("image/")
            }
            if (hasImage) {
                return data.getItemAt(0).uri
            }
        }
    }
    return null
}

/**
 * Builds a Handshake from a finished SSL session. A missing cipher suite or protocol is an
 * IllegalStateException. The null cipher suites or the protocol NONE cause an IOException.
 */
fun handshakeFromSession(session: SSLSession): Handshake {
    val cipherSuiteName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuiteName")
    }
    val cipherSuite = CipherSuite.forJavaName(cipherSuiteName)
    val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersion.forJavaName(protocol)
    // An unverified peer yields an empty certificate list instead of an exception; null local
    // certificates likewise become an empty list.
    val peerCertificates = try {
        session.peerCertificates?.toList() ?: emptyList()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
    return Handshake.get(tlsVersion, cipherSuite, peerCertificates, session.localCertificates?.toList() ?: emptyList())
}
