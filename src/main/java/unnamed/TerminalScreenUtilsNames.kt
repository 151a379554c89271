package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.luminance
import java.util.WeakHashMap
import kotlinx.coroutines.flow.StateFlow

// Names the first commit's TerminalScreenUtils.kt (main's partial and the waiting whole file)
// uses for Compose's composer and material3's colour scheme.

/** end(isNode): a node's end, or the replace group's. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The current material3 colour scheme's roles as packed Longs, the surface roles included. */
class AppColorScheme(scheme: ColorScheme) : ColorValue(scheme, scheme.onSurface.value.toLong()) {
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val inverseSurface = scheme.inverseSurface.value.toLong()
    @JvmField val surfaceContainerLowest = scheme.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceBright = scheme.surfaceBright.value.toLong()
    /** What a button over a remote desktop's frame is filled with (the desktop screen's overlay button): the surface. */
    @JvmField val overlayColor = surface
}

/** The colour scheme the code reads: material3's current one, as [AppColorScheme]. */
@JvmField
val LocalColorScheme: ProvidableCompositionLocal<AppColorScheme> =
    compositionLocalWithComputedDefaultOf { AppColorScheme(MaterialLocals.COLOR_SCHEME.currentValue) }

/** A packed colour's relative luminance (ui-graphics' Color.luminance()). */
fun luminance(color: Long): Float = Color(color.toULong()).luminance()

/** Compose's rememberComposableLambda(key, tracked, block) as the code calls it. */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    CoroutineLauncher.composableLambda(key, block, composer)

/** Compose's slideInVertically, the offset given as the code's (height) -> offset lambda. */
fun slideInVertically(initialOffsetY: (Any?) -> Any?): EnterTransition =
    androidx.compose.animation.slideInVertically { initialOffsetY(it) as Int }

/** Compose's slideOutVertically, the offset given as the code's (height) -> offset lambda. */
fun slideOutVertically(targetOffsetY: (Any?) -> Any?): ExitTransition =
    androidx.compose.animation.slideOutVertically { targetOffsetY(it) as Int }

private val restartBlocks = WeakHashMap<ScopeUpdateScope, Any?>()

/**
 * `scope.block = X`: registers X, a (composer, changed) lambda, as the scope's restart block
 * (ScopeUpdateScope.updateScope); reading gives the block last registered.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any?
    get() = synchronized(restartBlocks) { restartBlocks[this] }
    set(value) {
        synchronized(restartBlocks) { restartBlocks[this] = value }
        val restart = value as (Any?, Any?) -> Any?
        updateScope { composer, changed -> restart(composer, changed) }
    }

/**
 * The slide offsets of the terminal's top-pinned overlays: each slides in from above its place
 * and out the same way, by its own height.
 */
class SlideOffset(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(height: Any?): Any? = -(height as Int)
}

/**
 * The terminal screen's two-argument blocks, by kind: 17 NumberOverlay(valueFlow, modifier)'s restart;
 * 16 the pane's open hook over (context, session): a link or file opened with the app that views it;
 * 13 the action dialog's confirm over (view model, action): the text and option handed to the view model;
 * 14 the info dialog's Copy button over (context, request); 15 InfoDialog(request, onDismiss)'s restart.
 */
class SharedBlock(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    (Any?, Any?) -> Any? {
    constructor(first: Any?, second: Any?, kind: Byte) : this(kind, 0, first, second)

    init {
        require(kind.toInt() in 13..17) { "SharedBlock kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind.toInt()) {
            16 -> openInViewer(first as android.content.Context, composer, changedArg)
            13 -> (first as TerminalViewModel).confirmAction(second as SessionAction, composer as String?, changedArg == true)
            14 -> showIn(composer as Composer) {
                TerminalScreenViews.textButton("Copy", true) { copyInfo(first as android.content.Context, second as InfoRequest) }
            }
            15 -> InfoDialog(first as InfoRequest, second as () -> Unit, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
            else -> NumberOverlay(first as StateFlow<Any?>, second as Modifier?, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        }
        return Unit
    }
}

/** shouldExecute, its arguments in the code's order (the changed flags' low bit, then whether to run). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

typealias TextStyleSpec = androidx.compose.ui.text.TextStyle

/** material3's typography local. */
@JvmField
val LocalTypography = MaterialLocals.TYPOGRAPHY

/**
 * The current content colour (material3's LocalContentColor) as a [ColorValue]; TerminalScreenUtils.kt
 * imports it as `LocalContentColor` (main's `LocalContentColor` class holds the plain local).
 */
@JvmField
val TerminalContentColor: ProvidableCompositionLocal<ColorValue> =
    compositionLocalWithComputedDefaultOf { ColorValue(MaterialLocals.CONTENT_COLOR.currentValue.value.toLong()) }

@JvmField
val StartAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

@JvmField
val CenterHorizontallyAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally

@JvmField
val ArrangementTop: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

/** The composition locals in scope (Composer.currentCompositionLocalMap) as the code calls it. */
fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** TextStyle.copy over the kept slots (copyTextStyle), the style given. */
fun androidx.compose.ui.text.TextStyle.Companion.copyDefault(
    style: TextStyleSpec?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Long, lineHeight: Long, lineHeightStyle: androidx.compose.ui.text.style.LineHeightStyle?, defaults: Int,
): TextStyleSpec = copyTextStyle(style!!, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, lineHeightStyle, defaults)

/** An em text unit, packed. */
fun em(value: Double): Long = TextUnits.scale(0x200000000L, value.toFloat())

/** A packed colour with its alpha replaced (Color.copy(alpha)). */
fun ColorValue.Companion.withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** defaultsInvalid, read as the code reads it. */
fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** TitledText's restart block: the same call again with the caller's flags and defaults. */
class TitledTextRestart(
    @JvmField val title: String, @JvmField val subtitle: String?, @JvmField val modifier: Modifier?, @JvmField val centered: Boolean,
    @JvmField val weight: androidx.compose.ui.text.font.FontWeight?, @JvmField val style: TextStyleSpec?, @JvmField val changed: Int, @JvmField val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        TitledText(title, subtitle, modifier, centered, weight, style, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** A plain colour with no scheme (a tab's colour). */
fun ColorValue(content: Long): ColorValue = ColorValue(null, content)

/** Black, packed. */
val ColorValue.Companion.Black: Long get() = Color.Black.value.toLong()

/** White, packed. */
val ColorValue.Companion.White: Long get() = Color.White.value.toLong()

/** PromptBanner's restart block (kind 5): the same call again with the caller's flags. */
class PromptBannerRestart(
    @JvmField val promptFlow: StateFlow<Any?>, @JvmField val enabled: Boolean, @JvmField val onAccept: () -> Unit,
    @JvmField val onOpen: () -> Unit, @JvmField val onDecline: () -> Unit, @JvmField val modifier: Modifier?,
    @JvmField val changed: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        PromptBanner(promptFlow, enabled, onAccept, onOpen, onDecline, modifier, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

@JvmField
val TopStartAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

@JvmField
val TopCenterAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopCenter

@JvmField
val TopEndAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd

@JvmField
val BottomStartAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomStart

@JvmField
val BottomEndAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomEnd

/** The corner the terminal screen's fullscreen-exit button sits in, in cornerAlignment's ordinal order. */
enum class ButtonCorner { TOP_END, TOP_START, BOTTOM_END, BOTTOM_START }

@JvmField
val CenterAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center

/** The terminal's font family where no font file is set (the new-session button's label). */
@JvmField
val MonospaceFontFamily: androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily.Monospace

/** The scan a camera picture is taken for (the app's [ScanMode]; null: a plain photo). */
typealias ScanRequest = ScanMode

/** The rename dialog's name rule: a session name is compared and stored without surrounding blanks. */
object PromptDetails {
    @JvmStatic
    fun normalize(name: String): String = name.trim()
}

/** A button's click (kind 26: the new-session button) handing on to the caller's action. */
class ScreenClick(@JvmField val onClick: () -> Unit, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() = onClick()
}

/**
 * material3's Surface as the key-bar toggle calls it (modifier, shape, colour, content colour, tonal
 * and shadow elevation, border, content; defaults bits 1-6 leave a slot at material3's default).
 */
@Suppress("UNUSED_PARAMETER")
fun Surface(
    modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, border: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
) {
    TerminalScreenCalls.surface(modifier, tonalElevation, content, composer, 0)
}

/** The dialogs' Cancel button (kinds 0-2: the action, rename and info dialogs): dismisses. */
class CancelButton(@JvmField val onDismiss: () -> Unit, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TerminalScreenCalls.textButton(TerminalScreenParts.CANCEL, true, onDismiss, composer, 0)
    }
}

/**
 * The rename dialog's confirm button: enabled while the trimmed name is not empty and no other tab has it
 * (keeping the current name is allowed); hands the trimmed name to [onRename].
 */
class RenameConfirm(
    @JvmField val onRename: (Any?) -> Any?, @JvmField val nameState: MutableState<Any?>, @JvmField val currentName: String,
    @JvmField val isTaken: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val name = PromptDetails.normalize(nameState.value as String)
        val enabled = name.isNotEmpty() && (!isTaken || name == currentName)
        TerminalScreenCalls.textButton(TerminalScreenParts.RENAME, enabled, { onRename(name) }, composer, 0)
    }
}

/** The rename dialog's field (kind 13): the name being typed, marked while another tab has the trimmed name. */
class RenameField(
    @JvmField val isTaken: Boolean, @JvmField val nameState: MutableState<Any?>, @JvmField val normalized: String, @JvmField val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TerminalScreenCalls.nameField(nameState, isTaken, composer, 0)
    }
}

/**
 * A value the terminal's view model asks to have edited: the entry, its key shown and its value edited; the
 * saved value goes to [onSave].
 */
class EditRequest(@JvmField val entry: Map.Entry<String, String>, @JvmField val onSave: ((String) -> Unit)? = null)

/** The edit dialog's Cancel button: the dismiss button the rename dialog has ([CancelButton]). */
typealias DismissButton = CancelButton

/** The edit dialog's title. */
@JvmField
val editDialogTitle: ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1529178330, false, TerminalScreenParts.EDIT_TITLE)

/** The rename dialog's title. */
@JvmField
val renameDialogTitle: ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(1547305346, false, TerminalScreenParts.RENAME_TITLE)

/** The key-bar toggle's content: the label, the whole bar a button that toggles the key bar. */
class ToggleBarContent(@JvmField val onToggle: () -> Unit, @JvmField val label: String, @JvmField val enabled: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TerminalScreenCalls.toggleBarContent(label, onToggle, composer, 0)
    }
}

/** NewSessionButton's restart block: the same call again with the caller's flags. */
class NewSessionButtonRestart(
    @JvmField val fontSize: Int, @JvmField val backgroundColor: Long, @JvmField val textColor: Long, @JvmField val modifier: Modifier,
    @JvmField val onClick: () -> Unit, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        NewSessionButton(fontSize, backgroundColor, textColor, modifier, onClick, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** RenameDialog's restart block (kind 1): the same call again with the caller's flags and defaults. */
class RenameDialogRestart(
    @JvmField val currentName: String, @JvmField val onDismiss: () -> Unit, @JvmField val onRename: (Any?) -> Any?,
    @JvmField val takenNames: List<*>?, @JvmField val changed: Int, @JvmField val defaults: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        RenameDialog(currentName, onDismiss, onRename, takenNames, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** ToggleBar's restart block (kind 7): the same call again with the caller's flags. */
class ToggleBarRestart(@JvmField val enabled: Boolean, @JvmField val onToggle: () -> Unit, @JvmField val changed: Int, @JvmField val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        ToggleBar(enabled, onToggle, composer as Composer, AnimationDefaults.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** The composables the pieces above show (called through [TerminalScreenCalls] with the composer in hand). */
object TerminalScreenParts {
    const val CANCEL = "Cancel"
    const val RENAME = "Rename"
    const val SAVE = "Save"

    @JvmField
    val EDIT_TITLE: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Edit value") }

    /** The edit dialog's field: the value being typed, labelled with its key. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun valueField(label: String, valueState: MutableState<Any?>) {
        androidx.compose.material3.OutlinedTextField(
            value = valueState.value as String,
            onValueChange = { valueState.value = it },
            label = { androidx.compose.material3.Text(label) },
            singleLine = true,
        )
    }

    @JvmField
    val RENAME_TITLE: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Rename session") }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun textButton(label: String, enabled: Boolean, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick, enabled = enabled) { androidx.compose.material3.Text(label) }
    }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun nameField(nameState: MutableState<Any?>, isTaken: Boolean) {
        androidx.compose.material3.OutlinedTextField(
            value = nameState.value as String,
            onValueChange = { nameState.value = it },
            singleLine = true,
            isError = isTaken,
            supportingText = if (isTaken) ({ androidx.compose.material3.Text("Another tab has this name") }) else null,
        )
    }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun surface(modifier: Modifier?, tonalElevation: Float, content: Any) {
        androidx.compose.material3.Surface(modifier ?: Modifier, tonalElevation = androidx.compose.ui.unit.Dp(tonalElevation)) {
            (content as @androidx.compose.runtime.Composable () -> Unit)()
        }
    }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun toggleBarContent(label: String, onToggle: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onToggle, modifier = Modifier.fillMaxWidth()) { androidx.compose.material3.Text(label) }
    }
}

/** Whether the composer is inserting new nodes (Composer.inserting), as the screen calls it. */
fun Composer.isInserting(): Boolean = inserting

/** The composition locals in scope (Composer.currentCompositionLocalMap), as the screen calls it. */
fun Composer.getCurrentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Throws an IllegalStateException with [message] (Kotlin's error()). */
fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/** An empty snapshot state map (Compose's mutableStateMapOf()), its key and value types left open. */
fun mutableStateMapOf(): androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?> = androidx.compose.runtime.mutableStateMapOf()

/** A Row child's weight in [scope] (RowScope.weight). */
fun weight(scope: androidx.compose.foundation.layout.RowScope, modifier: Modifier, weight: Float): Modifier =
    with(scope) { modifier.weight(weight) }

/** Modifier.fillMaxHeight(). */
fun fillMaxHeight(modifier: Modifier): Modifier = modifier.fillMaxHeight()

/** Modifier.onSizeChanged(block), the size handed on boxed. */
fun onSizeChanged(modifier: Modifier, block: (Any?) -> Any?): Modifier =
    modifier.onSizeChanged { block(it) }

/** Modifier.onPlaced(block), the coordinates handed on. */
fun onPlaced(modifier: Modifier, block: (Any?) -> Any?): Modifier =
    modifier.onPlaced { block(it) }

@JvmField
val ArrangementStart: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

@JvmField
val TopAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

/** A remembered int state starting at [initial] (Compose's mutableIntStateOf kept in the slot table). */
fun newIntState(initial: Int, composer: Composer): androidx.compose.runtime.MutableIntState {
    val state = androidx.compose.runtime.mutableIntStateOf(initial)
    composer.updateRememberedValue(state)
    return state
}
