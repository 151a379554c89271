package unnamed

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/*
 * The names the first commit's desktop screen (ResultsScreens.ResultItemContextMenu) reads
 * activity-compose's and lifecycle-compose's locals and launcher by.
 */

/** activity-compose's LocalActivity: the activity the screen sets the requested orientation on. */
object ActivityLocals {
    @JvmField
    val LOCAL_ACTIVITY = LocalActivity
}

/** lifecycle-compose's LocalLifecycleOwner: the owner an RDP tab's clipboard sync follows. */
object LifecycleLocals {
    @JvmField
    val LOCAL_LIFECYCLE_OWNER = LocalLifecycleOwner
}

/** activity-compose's rememberLauncherForActivityResult under the name the screen calls it by. */
object LauncherSupport {
    @JvmStatic
    @Composable
    fun rememberLauncher(
        contract: ActivityResultContract<Any?, Any?>,
        onResult: (Any?) -> Any?,
    ): ManagedActivityResultLauncher<Any?, Any?> = rememberLauncherForActivityResult(contract) { onResult(it) }
}

/** material3's shapes (MaterialTheme.shapes) as the screen reads them: its overlay button takes the small shape. */
class ShapeSet(shapes: androidx.compose.material3.Shapes) {
    @JvmField
    val buttonShape: androidx.compose.ui.graphics.Shape = shapes.small

    @JvmField
    val cardShape: CornerShape = CornerShape(shapes.medium)

    /** A dialog's surface shape: material3's dialog container shape, the extra large one (ConsentDialogLayout). */
    @JvmField
    val surfaceShape: RoundedShape = RoundedShape(shapes.extraLarge)

    /** A code block's background shape (ComposeLambda13 kind 12): the small one. */
    @JvmField
    val cornerShape: androidx.compose.ui.graphics.Shape = shapes.small
}

/** material3's LocalShapes, read as a [ShapeSet]. */
object ShapeLocals {
    @JvmField
    val LOCAL_SHAPES: androidx.compose.runtime.ProvidableCompositionLocal<ShapeSet> =
        androidx.compose.runtime.compositionLocalWithComputedDefaultOf { ShapeSet(MaterialLocals.SHAPES.currentValue) }

    /** The same local under the name the consent dialog reads it by. */
    @JvmField
    val local: androidx.compose.runtime.ProvidableCompositionLocal<ShapeSet> = LOCAL_SHAPES
}

/** The screen's overlay button's content: the back arrow, labelled "Back" (its action is the top bar's back). */
object SharedComposables {
    /** The terminal options sheet's move buttons' contents: the up and down arrows, labelled as the group menu's move items. */
    @JvmField
    val moveUpIcon: ComposableBlock = ComposableBlock(-1448046229, false, arrowIcon(R.string.group_move_up) { UiUtils.getKeyboardArrowUpIcon() })

    @JvmField
    val moveDownIcon: ComposableBlock = ComposableBlock(-1448046228, false, arrowIcon(R.string.group_move_down) { SharedHelpers.keyboardArrowDownIcon() })

    private val splitVector: androidx.compose.ui.graphics.vector.ImageVector by lazy {
        androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.VerticalSplit", 24.dp, 24.dp, 24f, 24f).addPath(
            androidx.compose.ui.graphics.vector.addPathNodes("M3,15h8v-2H3v2zM3,19h8v-2H3v2zM3,11h8V9H3v2zM3,5v2h8V5H3zM13,5h8v14h-8z"),
            fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black),
        ).build()
    }

    private val closeVector: androidx.compose.ui.graphics.vector.ImageVector by lazy {
        androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Close", 24.dp, 24.dp, 24f, 24f).addPath(
            androidx.compose.ui.graphics.vector.addPathNodes("M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z"),
            fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black),
        ).build()
    }

    /** The terminal options sheet's item showing its tab beside the current one (SessionAction 5): text and icon. */
    @JvmField
    val queryItemText: ComposableBlock = ComposableBlock(-1448046227, false, composable { androidx.compose.material3.Text("Show beside current tab") })

    @JvmField
    val queryItemIcon: ComposableBlock = ComposableBlock(-1448046226, false, composable { androidx.compose.material3.Icon(splitVector, null) })

    /** The icon of the sheet's items listing another tab to show beside the current one (SessionAction 0). */
    @JvmField
    val candidateItemIcon: ComposableBlock = ComposableBlock(-1448046225, false, composable { androidx.compose.material3.Icon(splitVector, null) })

    /** The sheet's item going back to one pane (ViewModelAction 1, closeSplit): text and icon. */
    @JvmField
    val filterItemText: ComposableBlock = ComposableBlock(-1448046224, false, composable { androidx.compose.material3.Text("Close split") })

    @JvmField
    val filterItemIcon: ComposableBlock = ComposableBlock(-1448046223, false, composable { androidx.compose.material3.Icon(closeVector, null) })

    /** The sheet's close button's content (SessionAction 1): the close icon, labelled. */
    @JvmField
    val sessionMenuIcon: ComposableBlock = ComposableBlock(-1448046222, false, composable { androidx.compose.material3.Icon(SheetIcons.close, "Close tab") })

    /** The sheet's item showing a remote tab's session details (SessionAction 2): text and icon. */
    @JvmField
    val remoteItemText: ComposableBlock = ComposableBlock(-1448046221, false, composable { androidx.compose.material3.Text("Session info") })

    @JvmField
    val remoteItemIcon: ComposableBlock = ComposableBlock(-1448046220, false, composable { androidx.compose.material3.Icon(SheetIcons.info, null) })

    /** The sheet's item renaming the tab's session on the server (PairedAction 18, the rename dialog): text and icon. */
    @JvmField
    val linkItemText: ComposableBlock = ComposableBlock(-1448046219, false, composable { androidx.compose.material3.Text("Rename session") })

    @JvmField
    val linkItemIcon: ComposableBlock = ComposableBlock(-1448046218, false, composable { androidx.compose.material3.Icon(SheetIcons.edit, null) })

    /** The sheet's item ending a persistent session (SessionAction 3): text and icon. */
    @JvmField
    val trackedItemText: ComposableBlock = ComposableBlock(-1448046217, false, composable { androidx.compose.material3.Text("End session") })

    @JvmField
    val trackedItemIcon: ComposableBlock = ComposableBlock(-1448046216, false, composable { androidx.compose.material3.Icon(SheetIcons.stop, null) })

    /** The sheet's item reconnecting the tab (SessionAction 4): text and icon. */
    @JvmField
    val profileItemText: ComposableBlock = ComposableBlock(-1448046215, false, composable { androidx.compose.material3.Text("Reconnect") })

    @JvmField
    val profileItemIcon: ComposableBlock = ComposableBlock(-1448046214, false, composable { androidx.compose.material3.Icon(SheetIcons.refresh, null) })

    /** The icons of the sheet's items opening a session the server keeps (PairedAction 17) and a saved profile (EntryAction 14). */
    @JvmField
    val recentItemIcon: ComposableBlock = ComposableBlock(-1448046213, false, composable { androidx.compose.material3.Icon(SheetIcons.terminal, null) })

    @JvmField
    val savedItemIcon: ComposableBlock = ComposableBlock(-1448046212, false, composable { androidx.compose.material3.Icon(SheetIcons.add, null) })

    private fun composable(block: @Composable () -> Unit): @Composable () -> Unit = block

    private fun arrowIcon(label: Int, vector: () -> androidx.compose.ui.graphics.vector.ImageVector): @Composable () -> Unit =
        { androidx.compose.material3.Icon(vector(), androidx.compose.ui.res.stringResource(label)) }

    /** Kotlin's `==` on two values (Intrinsics.areEqual), as the terminal options sheet matches tab ids. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    internal val arrowBack: androidx.compose.ui.graphics.vector.ImageVector by lazy {
        androidx.compose.ui.graphics.vector.ImageVector.Builder(
            "AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true,
        ).addPath(
            androidx.compose.ui.graphics.vector.addPathNodes("M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z"),
            fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black),
        ).build()
    }

    @JvmField
    val BUTTON_CONTENT: @Composable () -> Unit = {
        androidx.compose.material3.Icon(arrowBack, "Back", androidx.compose.ui.Modifier.padding(8.dp))
    }
}

/** The screen's landing content while no tab is open: main's [LocalDesktopsPane]. */
object LandingScreens {
    @JvmStatic
    @Composable
    fun landingContent(viewModel: DesktopViewModel) = LocalDesktopsPane.render(viewModel)
}

/**
 * A Wayland tab's content (the first commit's `Globals.renderContent`, which the waiting ConfigInvoker
 * re-runs): the tab's place holds a [WaylandView], the view the compositor draws into and that takes the
 * touches and keyboard. The toolbar arguments are the session screens' own; nothing is read from them.
 */
object PlaceholderScreens {
    @JvmStatic
    @Composable
    fun placeholderContent(
        modifier: androidx.compose.ui.Modifier, rows: ConfigHolder2?, mode: ListEvent?, compact: Boolean,
        scale: Float, onImmersive: ResultCallback3?,
    ) {
        androidx.compose.ui.viewinterop.AndroidView(factory = { WaylandView(it) }, modifier = modifier)
    }
}

/** material3's clickable Surface as the screen's Java calls it (mask: the defaulted arguments, by position). */
object ClickableSurfaceBridge {
    @JvmStatic
    @Composable
    fun clickableSurface(
        onClick: ValueProducer, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, mask: Int,
        content: @Composable () -> Unit,
    ) {
        val surfaceColor = if (mask and 16 != 0) androidx.compose.material3.MaterialTheme.colorScheme.surface
            else androidx.compose.ui.graphics.Color(color.toULong())
        androidx.compose.material3.Surface(
            onClick = { onClick.invoke() },
            modifier = if (mask and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
            enabled = if (mask and 4 != 0) true else enabled,
            shape = if (mask and 8 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (mask and 32 != 0) androidx.compose.material3.contentColorFor(surfaceColor)
                else androidx.compose.ui.graphics.Color(contentColor.toULong()),
            tonalElevation = if (mask and 64 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (mask and 128 != 0) 0.dp else shadowElevation.dp,
            border = if (mask and 256 != 0) null else border,
            interactionSource = if (mask and 512 != 0) null else interactionSource,
            content = content,
        )
    }
}
