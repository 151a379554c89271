package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** A terminal options sheet item's text (ItemLabel): material3's Text of [text]. */
@Composable
fun sheetItemLabel(text: String) {
    Text(text)
}

/** A saved profile the terminal options sheet offers to open in a new tab: its [id], [label] and connection [type]. */
class SavedEntry(@JvmField val id: String, @JvmField val label: String, @JvmField val type: String)

/** The options sheet's saved profile item (kind 14): the sheet closed, the profile [entry] opened in a new tab. */
class EntryAction(
    @JvmField val onDismiss: ValueProducer,
    @JvmField val viewModel: TerminalViewModel,
    @JvmField val entry: SavedEntry,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        onDismiss.invoke()
        viewModel.openTab(entry.id, entry.type, null)
        return Unit
    }
}

/**
 * The options sheet's New tab button's content (kind 11): a small progress circle while a tab is being
 * opened ([busy]), else the plus icon.
 */
class ToggleContent(@JvmField val kind: Byte, @JvmField val busy: Boolean) : (Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        if (busy) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Icon(SheetIcons.add, "New tab")
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        showIn(composer as Composer, body)
        return Unit
    }
}

/** The options sheet's content: the first commit's [HostListLambda] over the sheet's tab. */
@Suppress("UNCHECKED_CAST")
fun SheetContent(
    viewModel: TerminalViewModel, session: CommandSession, onDismiss: () -> Unit, onAction: (Any?, Any?) -> Any?,
    showSplit: Boolean, layoutMode: LayoutMode, currentId: String, sessions: List<*>, busy: Boolean, index: Int,
): HostListLambda = HostListLambda(
    viewModel, session, onDismiss as? ValueProducer ?: DismissProducer(onDismiss), onAction,
    showSplit, layoutMode, currentId, sessions as List<CommandSession>, busy, index,
)

/** A plain `() -> Unit` as the sheet's items call their dismissal. */
private class DismissProducer(private val onDismiss: () -> Unit) : ValueProducer {
    override fun produce(): Any? {
        onDismiss()
        return Unit
    }
}

/** The options sheet's effect keyed on its open flag: once open, the view model lists what the sheet offers to open. */
@Suppress("UNUSED_PARAMETER")
fun FlagEffect(isOpen: Boolean, viewModel: TerminalViewModel, completion: Any?): (Any?, Any?) -> Any? = { _: Any?, _: Any? ->
    if (isOpen) viewModel.loadSheetEntries()
    Unit
}

/** material3's ModalBottomSheet, shown while [isOpen], holding [content] (a column's content). */
@Suppress("UNUSED_PARAMETER")
fun BottomSheet(
    isOpen: Boolean, onDismiss: () -> Unit, modifier: Modifier?, containerColor: Long, sheetState: Any?, shape: Any?,
    dragHandle: Any?, scrimColor: Long, tonalElevation: Float, content: ComposableLambda, composer: Composer, changed: Int,
    defaults: Int,
) {
    showIn(composer) { bottomSheet(isOpen, onDismiss, modifier ?: Modifier, content) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun bottomSheet(isOpen: Boolean, onDismiss: () -> Unit, modifier: Modifier, content: ComposableLambda) {
    if (isOpen) {
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier) {
            content.invoke(this, currentComposer, 0)
        }
    }
}

/** SessionOptionsSheet's restart block: the same call again with the caller's flags. */
class SheetRestart(
    val viewModel: TerminalViewModel, val session: CommandSession, val index: Int, val sessions: List<*>, val hostId: String,
    val layoutMode: LayoutMode, val isVisible: Boolean, val isOpen: Boolean, val onDismiss: () -> Unit,
    val onAction: (Any?, Any?) -> Any?, val showExtras: Boolean, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        SessionOptionsSheet(
            viewModel, session, index, sessions, hostId, layoutMode, isVisible, isOpen, onDismiss, onAction, showExtras, composer,
            AnimationDefaults.updateChangedFlags(changed or 1),
        )
    }
}

/** The options sheet's icons (material's filled icons' paths). */
internal object SheetIcons {
    val add: ImageVector by lazy { icon("Filled.Add", "M19,13h-6v6h-2v-6H5v-2h6V5h2v6h6v2z") }
    val close: ImageVector by lazy {
        icon("Filled.Close", "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z")
    }
    val info: ImageVector by lazy {
        icon("Filled.Info", "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM13,17h-2v-6h2v6zM13,9h-2V7h2v2z")
    }
    val edit: ImageVector by lazy {
        icon("Filled.Edit", "M3,17.25V21h3.75L17.81,9.94l-3.75,-3.75L3,17.25zM20.71,7.04c0.39,-0.39 0.39,-1.02 0,-1.41l-2.34,-2.34c-0.39,-0.39 -1.02,-0.39 -1.41,0l-1.83,1.83 3.75,3.75 1.83,-1.83z")
    }
    val stop: ImageVector by lazy { icon("Filled.Stop", "M6,6h12v12H6z") }
    val refresh: ImageVector by lazy {
        icon("Filled.Refresh", "M17.65,6.35C16.2,4.9 14.21,4 12,4c-4.42,0 -7.99,3.58 -7.99,8s3.57,8 7.99,8c3.73,0 6.84,-2.55 7.73,-6h-2.08c-0.82,2.33 -3.04,4 -5.65,4 -3.31,0 -6,-2.69 -6,-6s2.69,-6 6,-6c1.66,0 3.14,0.69 4.22,1.78L13,11h7V4l-2.35,2.35z")
    }
    val terminal: ImageVector by lazy {
        icon("Filled.Terminal", "M20,4H4C2.89,4 2,4.9 2,6v12c0,1.1 0.89,2 2,2h16c1.1,0 2,-0.9 2,-2V6C22,4.9 21.11,4 20,4zM20,18H4V8h16V18zM18,17h-6v-2h6V17zM7.5,17l-1.41,-1.41L8.67,13l-2.59,-2.59L7.5,9l4,4L7.5,17z")
    }

    private fun icon(name: String, path: String): ImageVector = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes(path), fill = SolidColor(androidx.compose.ui.graphics.Color.Black)).build()
}
