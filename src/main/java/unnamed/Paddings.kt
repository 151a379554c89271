package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Compose's padding modifiers (foundation's PaddingKt) under the names the Java callers use; their
 * JVM names are mangled. A trailing int is Kotlin's default-argument mask: a set bit leaves that side
 * at its default, 0.dp (start 1, top 2, end 4, bottom 8; horizontal 1, vertical 2).
 */
object Paddings {
    private fun side(value: Float, defaults: Int, bit: Int) = (if (defaults and bit != 0) 0f else value).dp

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = paddingAll(modifier, all)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(side(start, defaults, 1), side(top, defaults, 2), side(end, defaults, 4), side(bottom, defaults, 8))

    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingEachDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(side(horizontal, defaults, 1), side(vertical, defaults, 2))

    /** The symmetric padding (horizontal, vertical, defaults mask) under the name the terminal options sheet calls. */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, defaults)

    /** The same symmetric padding under the name the terminal selection toolbar's chip calls. */
    @JvmStatic fun paddingHorizontalVerticalDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, defaults)

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, 0)

    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, defaults)

    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, 0)

    /** The same, under the name the desktop screen's top bar calls (horizontal, vertical). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        paddingSymmetric(modifier, horizontal, vertical, 0)

    @JvmStatic fun paddingValues(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /** The mail pane's parts (SwitchableComposeContent variant 2) under the names it calls: [MailScreens]' folder list, message list, opened message and failure. */
    @JvmStatic @Composable fun folderList(folders: List<*>, onOpen: (Any?) -> Any?) = MailScreens.folderList(folders, onOpen)

    @JvmStatic @Composable fun messageList(
        messages: List<*>, loading: Boolean, fontSize: Float, searching: Boolean, loadingMore: Boolean, selecting: Boolean,
        selectedIds: Set<*>, onZoom: (Any?) -> Any?, onCommitZoom: () -> Any?, onLoadOlder: () -> Any?,
        onOpen: (Any?) -> Any?, onToggle: (Any?) -> Any?, onStartSelection: (Any?) -> Any?,
    ) = MailScreens.messageList(messages, loading, fontSize, searching, loadingMore, selecting, selectedIds, onZoom, onCommitZoom,
        onLoadOlder, onOpen, onToggle, onStartSelection)

    @JvmStatic @Composable fun messageView(message: MailMessage, onAttachment: (Any?) -> Any?) = MailScreens.messageView(message, onAttachment)

    @JvmStatic @Composable fun errorText(text: String?) = MailScreens.errorText(text)
}


/** The same padding under the holder name the connections list's empty state calls; the desktop screen's graphics layer, key and position handlers. */
object Modifiers {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Paddings.padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun layer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

    /** The modifier materialized for a layout node (CloseUtils.materialize), as the connection form's button column calls it. */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        CloseUtils.materialize(composer, modifier)

    /** The desktop screen's hardware keys that reach its outer box (ui's onKeyEvent). */
    @JvmStatic fun keyHandler(modifier: Modifier, onKey: (KeyEvent) -> Boolean): Modifier = modifier.onKeyEvent(onKey)

    /** The desktop screen's floating button's bounds (ui's onGloballyPositioned). */
    @JvmStatic fun positionHandler(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onPositioned)
}
