package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.talrelix.terminal.KeyboardHandler

/** The terminal pane's composable pieces that its lambdas (TerminalPaneNames.kt) show. */
object TerminalPaneParts {
    /** How often the pane's screen is read again (the emulator tells no one of new output). */
    const val REFRESH_MS = 100L

    /**
     * The pane's terminal (the first commit's `Terminal` composable is in no file): the tab's emulator
     * screen, its rows as text in the pane's colours, font and size, read again every [REFRESH_MS].
     * It holds the pane's focus handle; keys typed while focused go to the tab as xterm sends them
     * (the tab's [KeyboardHandler]); a tap focuses the pane (onFocus), a long press pastes when the pane wires
     * long-press paste.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun body(content: TerminalPaneContent) {
        val emulator = content.session.emulator
        var lines by remember(content.session.id) { mutableStateOf(emulator.snapshotLineTexts) }
        LaunchedEffect(content.session.id) {
            while (true) {
                lines = emulator.snapshotLineTexts
                delay(REFRESH_MS)
            }
        }
        val keys = content.session.keyboard
        val foreground = Color(content.foreground.toULong())
        Column(
            Modifier.fillMaxSize()
                .background(Color(content.background.toULong()).copy(alpha = content.opacity))
                .onKeyEvent { keys.onKeyEvent(it) }
                .focusRequester(content.focusHandle.requester)
                .focusable()
                .combinedClickable(
                    onLongClick = content.longPressPaste,
                    onClick = {
                        content.onFocus()
                        content.focusHandle.requestFocus()
                    },
                ),
        ) {
            for (line in lines) {
                Text(line, color = foreground, fontFamily = FontFamily(content.typeface), fontSize = content.fontSize.sp, maxLines = 1, softWrap = false)
            }
        }
    }

    /** The notice banner: the notice's message; a tap answers it. */
    @JvmStatic
    @Composable
    fun noticeBanner(message: String, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        ) {
            Text(message, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The inline-image dialog's title. */
    @JvmField
    val IMAGE_DIALOG_TITLE: @Composable () -> Unit = { Text("Inline image") }

    /** The inline-image dialog's text: the program's image and the protocol it came by. */
    @JvmStatic
    @Composable
    fun imageDialogText(protocol: String) {
        Text("The program sent an image ($protocol). Show it?")
    }

    /** The inline-image dialog's buttons: Show (this image) and Always (this tab's images from now on). */
    @JvmStatic
    @Composable
    fun imageDialogButtons(onShow: () -> Unit, onAlways: () -> Unit) {
        Row {
            TextButton(onClick = onAlways) { Text("Always") }
            TextButton(onClick = onShow) { Text("Show") }
        }
    }

    /** material3's AlertDialog over the given composable lambdas. */
    @JvmStatic
    @Composable
    fun alertDialog(onDismissRequest: () -> Unit, confirmButton: ComposableLambda, title: ComposableLambda?, text: ComposableLambda?) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton as @Composable () -> Unit,
            title = title as (@Composable () -> Unit)?,
            text = text as (@Composable () -> Unit)?,
        )
    }
}
