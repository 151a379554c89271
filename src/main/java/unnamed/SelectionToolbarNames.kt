package unnamed

import androidx.compose.foundation.layout.Column
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.talrelix.terminal.SelectionController

// Names the first commit's selection toolbar (TerminalSelectionUtils.SelectionToolbar, the terminal
// screen's key bar shows it while a selection is made) calls and no other file holds; each written
// from that caller.

/** Compose's rememberComposableLambda(key, block) as the toolbar calls it. */
object ComposableLambdaFactory {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = CoroutineLauncher.composableLambda(key, block, composer)
}

/** The selection the toolbar's cursor keys move: its [controller]'s range. */
open class Editor(@JvmField val controller: SelectionController)

/** The toolbar's holder of its selection controller (rebuilt when the controller changes). */
class SelectionHolder(controller: SelectionController) : Editor(controller)

/** A 24-unit Material icon from its path data. */
private fun materialIcon(name: String, path: String, autoMirror: Boolean = false): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)
        .addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()

/** The toolbar's icons by the names it reads them through. */
object SelectionIcons {
    @JvmStatic
    val contentCopy: ImageVector by lazy {
        materialIcon(
            "Filled.ContentCopy",
            "M16,1H4C2.9,1 2,1.9 2,3v14h2V3h12V1zM19,5H8C6.9,5 6,5.9 6,7v14c0,1.1 0.9,2 2,2h11c1.1,0 2,-0.9 2,-2V7C21,5.9 20.1,5 19,5zM19,21H8V7h11V21z",
        )
    }

    @JvmStatic
    val selectAll: ImageVector by lazy {
        materialIcon(
            "Filled.SelectAll",
            "M3,5h2V3c-1.1,0 -2,0.9 -2,2zM3,13h2v-2H3v2zM7,21h2v-2H7v2zM3,9h2V7H3v2zM13,3h-2v2h2V3zM19,3v2h2c0,-1.1 -0.9,-2 -2,-2zM5,21v-2H3c0,1.1 0.9,2 2,2zM3,17h2v-2H3v2zM9,3H7v2h2V3zM11,21h2v-2h-2v2zM19,13h2v-2h-2v2zM19,21c1.1,0 2,-0.9 2,-2h-2v2zM19,9h2V7h-2v2zM19,17h2v-2h-2v2zM15,21h2v-2h-2v2zM15,5h2V3h-2v2zM7,17h10V7H7v10zM9,9h6v6H9V9z",
        )
    }

    @JvmStatic
    val check: ImageVector by lazy { materialIcon("Filled.Check", "M9,16.17L4.83,12l-1.42,1.41L9,19 21,7l-1.41,-1.41z") }

    @JvmStatic
    val openInBrowser: ImageVector by lazy {
        materialIcon(
            "Outlined.OpenInBrowser",
            "M19,4H5c-1.11,0 -2,0.9 -2,2v12c0,1.1 0.89,2 2,2h4v-2H5V8h14v10h-4v2h4c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.89,-2 -2,-2zM12,10l-4,4h3v6h2v-6h3l-4,-4z",
        )
    }

    @JvmStatic
    val send: ImageVector by lazy { materialIcon("AutoMirrored.Filled.Send", "M2.01,21L23,12 2.01,3 2,10l15,2 -15,2z", true) }
}

/** The toolbar's left and right arrows, built once on first use (the toolbar fills [cached]). */
object KeyboardArrowLeftIcon {
    @JvmField
    var cached: ImageVector? = null
}

object KeyboardArrowRightIcon {
    @JvmField
    var cached: ImageVector? = null
}

/** material3's Button colours, as the toolbar's chip keeps them. */
class ColorBoxesHolder(@JvmField val colors: ButtonColors)

/** The toolbar's chip: material3's Button (onClick, modifier, enabled, shape, colours, elevation, content padding, content). */
object Card {
    @JvmStatic
    fun getCheckIcon(): ImageVector = SelectionIcons.check

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun button(
        onClick: ValueProducer, modifier: Modifier, enabled: Boolean, shape: Any?, colors: ColorBoxesHolder, elevation: Any?,
        contentPadding: PaddingValues, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        showIn(composer) {
            androidx.compose.material3.Button(
                onClick = { onClick.invoke() }, modifier = modifier, colors = colors.colors, contentPadding = contentPadding,
            ) {
                // The chip's label (ContentLambda7 kind 19) is drawn in a column's scope.
                Column { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}

/** The chip's colours: selected ([selectedColors], the given container and content colours) or not (the defaults). */
object ChipColors {
    @JvmStatic
    fun selectedColors(container: Long, content: Long, composer: Composer, changed: Int): ColorBoxesHolder {
        var colors: ButtonColors? = null
        showIn(composer) {
            colors = ButtonDefaults.buttonColors(containerColor = Color(container.toULong()), contentColor = Color(content.toULong()))
        }
        return ColorBoxesHolder(colors!!)
    }

    /** The unselected chip's colours: material3's outlined button colours. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun unselectedColors(composer: Composer, local: CompositionLocal<*>): ColorBoxesHolder {
        var colors: ButtonColors? = null
        showIn(composer) { colors = ButtonDefaults.outlinedButtonColors() }
        return ColorBoxesHolder(colors!!)
    }
}

/**
 * The toolbar's copy buttons by kind: 0 the selection's text, 1 every row shown; put on the clipboard,
 * [message] shown as a short toast, and the selection dropped.
 */
class ContextMenuLambda(
    @JvmField val controller: SelectionController, @JvmField val clipboard: ClipboardManager, @JvmField val context: Context,
    @JvmField val message: String, @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        val text = if (kind.toInt() == 0) controller.copySelection() else controller.visibleLineTexts.joinToString("\n") { it.trimEnd() }
        if (text.isNullOrEmpty()) return Unit
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        controller.clearSelection()
        return Unit
    }
}

/** The toolbar's overflow menu: material3's DropdownMenu over its items (shown while [expanded]). */
object SelectionMenu {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun renderContent(
        expanded: Boolean, onDismiss: ValueProducer, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Long, elevation: Float, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        showIn(composer) {
            DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss.invoke() }) {
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/** The overflow menu's items (ComposeSlotHost kind 13): each action's label; a tap hands the action on (McpServerLambda kind 6). */
@Composable
fun selectionMenuItems(actions: List<*>, onSelect: Any?, controller: SelectionController, open: androidx.compose.runtime.MutableState<Any?>) {
    for (action in actions) {
        val content = action as ComposeContent
        androidx.compose.material3.DropdownMenuItem(
            text = { androidx.compose.material3.Text(content.label) },
            onClick = { McpServerLambda(controller, onSelect, content, open, 6.toByte()).produce() },
        )
    }
}

/** SelectionIconButton's restart block. */
class IconButtonUpdate(
    @JvmField val icon: ImageVector, @JvmField val label: String, @JvmField val onClick: ValueProducer, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TerminalSelectionUtils.SelectionIconButton(icon, label, onClick, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** SelectionChip's restart block. */
class ChipUpdate(@JvmField val label: String, @JvmField val selected: Boolean, @JvmField val onClick: ValueProducer, @JvmField val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TerminalSelectionUtils.SelectionChip(label, selected, onClick, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** SelectionToolbar's restart block. */
class ToolbarUpdate(
    @JvmField val controller: SelectionController, @JvmField val fallbackUrl: String?, @JvmField val bracketed: Boolean,
    @JvmField val onText: (Any?) -> Any?, @JvmField val actions: List<*>,
    @JvmField val onAction: (Any?) -> Any?, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TerminalSelectionUtils.SelectionToolbar(
            controller, fallbackUrl, bracketed, onText, actions, onAction, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
