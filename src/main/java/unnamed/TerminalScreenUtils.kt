/*
 * Builds the terminal screen UI with Compose, plus small helpers that produce terminal escape byte
 * sequences and a camera capture URI. TerminalScreen resolves a view model and collects many of
 * its flows into state. It runs effects for the window, keyboard, screen-on, messages and activity
 * launchers, and shows a dialog whenever a request flow holds a value. It then lays out the tab
 * bar, one or two TerminalPane instances, the floating button, the key bar and the notes dialog.
 * Each TerminalPane wires its session's clipboard hooks, focus registration, gestures and colour
 * palette into the emulator, and hosts the size overlay and the banners. Every composable here
 * uses the same runtime pattern: per-parameter change flags, a skip when nothing changed, lambdas
 * and state cached through rememberedValue, and a restart block registered at the end.
 */
@file:JvmName("TerminalScreenUtils")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.talrelix.terminal.AmbiwidthMode
import org.talrelix.terminal.ComposeController
import org.talrelix.terminal.FontWidthProfiler
import org.talrelix.terminal.InlineImageRequest
import org.talrelix.terminal.ModifierManager
import org.talrelix.terminal.SelectionController
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalGestureCallback
import java.io.File
import java.util.WeakHashMap
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.Effects.disposable as DisposableEffect
import unnamed.TerminalScreenCalls.DisposableEffectTriple
import unnamed.TerminalScreenCalls.LaunchedEffectTriple
import unnamed.TerminalScreenCalls.BackHandler
import unnamed.TerminalScreenCalls.isSystemInDarkTheme
import unnamed.TerminalScreenCalls.rememberSaveable
import unnamed.TerminalScreenCalls.rememberUpdatedState
import unnamed.TerminalScreenCalls.rememberLauncherForResult
import unnamed.TerminalScreenCalls.currentViewModelStoreOwner
import unnamed.TerminalScreenCalls.rememberViewModelFactory
import unnamed.TerminalScreenCalls.defaultFactoryOwner
import unnamed.TerminalScreenCalls.defaultCreationExtras
import unnamed.TerminalScreenCalls.resolveViewModel
import unnamed.TerminalScreenCalls.currentInsets
import unnamed.TerminalScreenCalls.currentCompositeKeyHash
import unnamed.TerminalScreenCalls.RowScopeInstance
import unnamed.TerminalScreenCalls.InsetsHolder
import unnamed.SizeKt.fillMaxSize
import unnamed.SizeKt.size
import unnamed.PointerInputKt.pointerInput
import unnamed.BorderModifiers.border
import unnamed.ColumnPolicies.columnMeasurePolicy as rowMeasurePolicy
import unnamed.StringResources.stringResource as formattedStringResource
import unnamed.SizeModifiers.fillWidth
import unnamed.SizeKt.width
import unnamed.SizeKt.height
import unnamed.BoxLayouts.Box
import unnamed.Semantics.semantics
import androidx.core.content.ContextCompat.checkSelfPermission
import unnamed.LambdaDispatcher as TripleCallback
import unnamed.KeyBarInput as SessionInput
import unnamed.TerminalFloatingButton.FloatingButton
import unnamed.DesktopParams as ConnectionParams
import androidx.compose.runtime.internal.ComposableLambda as ComposableBlock
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.RectangleShape
import unnamed.BackgroundModifiers.background
import unnamed.BoxPolicies.boxMeasurePolicy
import unnamed.ClickableModifiers.clickable
import unnamed.PaddingModifiers.padding
import unnamed.ScreenClick as ClickAction
import unnamed.SizeKt.fillMaxWidth
import unnamed.ColorFactory.toArgb
import unnamed.ColorFactory.toArgb as argbOf
import unnamed.CommandSession as TerminalSession
import unnamed.Effects.launched as LaunchedEffect
import unnamed.Effects.launched2 as LaunchedEffectPair
import unnamed.Effects.launchedAll as LaunchedEffectKeys
import unnamed.StringResources.stringResource
import unnamed.TerminalScreenCalls.CompositionLocalProvider
import unnamed.TerminalScreenCalls.SideEffect
import unnamed.g0a.S as rememberCoroutineScopeImpl
import unnamed.g0a.j as DisposableEffectPair
import androidx.compose.runtime.mutableStateOf
import unnamed.UiNodeFactory.INSTANCE as NodeConstructor
import unnamed.ColorFactory.colorOf
import unnamed.ColumnPolicies.columnMeasurePolicy
import unnamed.ModifierUtils.materializeModifier
import unnamed.TextComposeKt.Text
import unnamed.TextUnits.sp
import unnamed.UiNodeSetter.SET_COMPOSITE_KEY_HASH as SetCompositeKeyHash
import unnamed.UiNodeSetter.SET_LOCALS as SetCompositionLocalMap
import unnamed.UiNodeSetter.SET_MEASURE_POLICY as SetMeasurePolicy
import unnamed.UiNodeSetter.SET_MODIFIER as SetModifier
import unnamed.Updater.applyKeyHash as updaterInitKeyHash
import unnamed.Updater.set as updaterSet
import unnamed.NumberOverlayContent as OverlayContent
import unnamed.TerminalScreenCalls.AnimatedVisibility
import unnamed.TerminalScreenCalls.collectAsState
import unnamed.TerminalContentColor as LocalContentColor
import unnamed.Transitions.fadeIn
import unnamed.Transitions.fadeOut

/**
 * Mutable top-level value exposed to Java as a plain static field through JvmField, so Java
 * callers read and write it directly, without a getter or setter.
 */
@JvmField
var terminalFlag: Boolean = false

// Tab colors picked by a session's 1-based color index
@JvmField
val tabColors: List<ColorValue> =
    listOf(
        ColorValue(colorOf(4282557941L)),
        ColorValue(colorOf(4284922730L)),
        ColorValue(colorOf(4294930499L)),
        ColorValue(colorOf(4289415100L)),
        ColorValue(colorOf(4294953512L)),
        ColorValue(colorOf(4280731354L)),
        ColorValue(colorOf(4293874512L)),
        ColorValue(colorOf(4287458915L)),
    )

/**
 * Constant exposed to Java as a static field through JvmField; the code here gives no unit for the
 * value.
 */
@JvmField
val DEFAULT_SIZE = 40.0f

/**
 * Starts a camera scan right away when the camera permission is already held. Otherwise it parks
 * the request on the shared scanner state and asks for the permission, so the permission
 * launcher's result callback (built in TerminalScreen around the same scanner) can resume the scan
 * later. Both launchers are passed in because an ActivityResultLauncher must be registered during
 * composition, not at the moment of the click.
 */
fun launchCameraScan(
    context: Context,
    scanner: ScanLauncherState,
    cameraLauncher: ActivityResultLauncher<Any?>,
    permissionLauncher: ActivityResultLauncher<Any?>,
    chooserTitle: String,
    request: ScanRequest?,
) {
    // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
    // permission is held, so any other result, such as denied, counts as not granted.
    val granted = checkSelfPermission(context, "android.permission.CAMERA") == 0
    // Factory handed to the scanner so it can create the output URI for the captured image at the
    // moment the capture starts, rather than here.
    val uriFactory = ScanUriFactory(context, 1.toByte())
    // Bound method references let the scanner launch the camera without holding the launcher type
    // itself.
    val launchCamera: (Any?) -> Unit = cameraLauncher::launch
    // Wrapped the same way, so the permission request below reads as a plain function call.
    val requestPermission: (Any?) -> Unit = permissionLauncher::launch
    // Action the scanner can run when it cannot start a capture; it receives the context and the
    // chooser title so it can show that title to the user.
    val onUnavailable = ScanUnavailableAction(context, chooserTitle, 1.toByte())
    // Fast path: with the permission held, nothing needs to be remembered across an activity
    // result, so the scan starts immediately and the function returns.
    if (granted) {
        // The scanner receives the request, the URI factory, the camera launcher and the fallback
        // action in one call.
        scanner.start(request, uriFactory, launchCamera, onUnavailable)
        return
    }
    // Stored before the permission prompt because the result arrives asynchronously, and the
    // callback needs to know which request to resume once the user answers.
    scanner.pendingRequest = request
    // Marks that a permission answer is pending, so the result callback can tell a scan-triggered
    // grant from an unrelated one.
    scanner.awaitingPermission = true
    // Launches the system permission prompt for the camera; the scan itself does not start here.
    requestPermission("android.permission.CAMERA")
}

/**
 * Dialog for editing connection parameters before connecting. Port, user, label, flag and note are
 * copied into editable states only on the first composition, so later changes to these arguments
 * do not overwrite what the user has typed. The confirm content and the body content share the
 * same state objects plus a validity state. Edits made in the body are therefore what the confirm
 * action reads.
 */
fun ConnectionParamsDialog(
    host: String,
    port: Int,
    user: String?,
    label: String?,
    flag: Boolean,
    note: String,
    onConfirm: ParamsConfirmCallback,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Local copies used when seeding the text states below; the seeding also checks the original
    // nullable parameters.
    val userText = user
    val labelText = label
    val impl = composer
    // Opens the restart group that lets the runtime re-invoke this function alone when state it
    // read changes; the integer is this group's fixed key.
    impl.startRestartGroup(1929695334)
    // Builds the change flags: each argument owns a 3-bit slot starting at bit 1, holding 4<<3n
    // when the runtime sees it changed and 2<<3n when it is unchanged. For example, only port
    // changing gives 32 in slot 1 and 2 in every other slot. onConfirm is compared by identity
    // with changedInstance.
    val dirty = changed or (if (impl.changed(host)) 4 else 2) or (if (impl.changed(port)) 32 else 16) or
        (if (impl.changed(user)) 256 else 128) or (if (impl.changed(label)) 2048 else 1024) or
        (if (impl.changed(flag)) 16384 else 8192) or (if (impl.changed(note)) 131072 else 65536) or
        (if (impl.changedInstance(onConfirm)) 1048576 else 524288)
    // 0x492493 keeps bit 0 and the low two bits of each of the seven slots, and 4793490 is
    // 0x492492, every slot reading unchanged. The body is skipped only in that exact case; any
    // changed slot or the forcing bit 0 makes it run.
    if (impl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // Remember pattern: rememberedValue returns the Empty sentinel on the first composition,
        // and only then is a new state created and stored. Later compositions reuse the same
        // object.
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            // The port is edited as text, so it is seeded from its decimal string; for example 22
            // becomes "22".
            cached = mutableStateOf(port.toString())
            impl.updateRememberedValue(cached)
        }
        // The cast holds because this slot only ever receives the state stored just above.
        val portState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        val blank = ""
        if (cached === empty) {
            // A null user becomes an empty string, so the text field never has to handle null.
            cached = mutableStateOf(if (user == null) "" else userText)
            impl.updateRememberedValue(cached)
        }
        val userState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            // A null label also becomes the empty string held in blank.
            cached = mutableStateOf(if (label != null) labelText else blank)
            impl.updateRememberedValue(cached)
        }
        val labelState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Flag state is seeded from the argument once and then owned by the dialog.
            cached = mutableStateOf(flag)
            impl.updateRememberedValue(cached)
        }
        val flagState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Note text is seeded once, like the other fields.
            cached = mutableStateOf(note)
            impl.updateRememberedValue(cached)
        }
        val noteState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Validity starts as true, so the dialog opens in the valid state before any edit has
            // been checked.
            cached = mutableStateOf(true)
            impl.updateRememberedValue(cached)
        }
        val validState = cached as MutableState<Any?>
        // Both ParamsDialogContent blocks receive the same state instances and are told apart only
        // by their byte tag. The one carrying onConfirm is the confirm slot and the one carrying
        // host is the body. rememberComposableLambda keeps each block stable across recompositions
        // under its fixed key, so the dialog slots are not rebuilt needlessly.
        AlertDialog(
            onDismiss,
            rememberComposableLambda(
                -715446498,
                ParamsDialogContent(7.toByte(), noteState, onConfirm, portState, userState, labelState, flagState, validState),
                impl,
            ),
            null,
            rememberComposableLambda(1384291932, DismissButton(onDismiss, 29.toByte()), impl),
            null,
            connectionParamsTitle,
            rememberComposableLambda(
                238932281,
                ParamsDialogContent(8.toByte(), noteState, host, portState, userState, labelState, flagState, validState),
                impl,
            ),
            null, 0L, 0L, 0L, 0L, null, impl, 1772598, 0, 16276,
        )
    } else {
        // With every argument unchanged, the runtime keeps the previously emitted content and
        // jumps past this group.
        impl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when the body read snapshot state; the block stored
    // there re-runs this function with the same arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block captures the original arguments and flags, so a state-driven restart
        // repeats this exact call.
        scope.block = ParamsDialogRestart(host, port, user, label, flag, note, onConfirm, onDismiss, changed)
    }
}

/**
 * Read-only information dialog for a request. It reads the Android context from LocalContext and
 * passes it, with the request, to the main content block, while the cancel button only dismisses.
 */
fun InfoDialog(request: InfoRequest, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1326603307)
    // Two slots: the request is compared by equality and onDismiss by identity, so a new lambda
    // instance counts as a change even if it does the same work.
    val dirty = changed or (if (impl.changed(request)) 4 else 2) or (if (impl.changedInstance(onDismiss)) 32 else 16)
    // 0x13 keeps bit 0 plus the low two bits of both slots; 18 is 2 in slot 0 and 16 in slot 1,
    // meaning both unchanged, which is the only case that skips.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The context is taken from the composition, not passed in, so the content sees the host
        // that this dialog is composed in.
        val context = impl.consume(LocalContext) as Context
        // The final flags move onDismiss's slot from bits 4–6 down to bits 1–3 with shr 3 and 0xe,
        // because onDismiss is the dialog's first argument; the remaining bits are fixed for the
        // constant arguments.
        AlertDialog(
            onDismiss,
            rememberComposableLambda(1981988493, SharedBlock(context, request, 14.toByte()), impl),
            null,
            rememberComposableLambda(-1637818677, CancelButton(onDismiss, 2.toByte()), impl),
            null,
            infoDialogTitle,
            rememberComposableLambda(1522405160, DialogText(request, 1.toByte()), impl),
            null, 0L, 0L, 0L, 0L, null, impl,
            (dirty shr 3 and 0xe) or 0x1b0c30, 0, 16276,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // SharedBlock serves several roles chosen by its byte tag; tag 15 here re-invokes this
        // dialog with the saved request and dismiss callback.
        scope.block = SharedBlock(15.toByte(), changed, request, onDismiss)
    }
}

/**
 * Encodes a cursor key in the xterm style, with the Java name encodeArrowKey. Application cursor
 * mode uses the SS3 prefix ESC O, and normal mode uses CSI, ESC [. A shifted key always uses CSI
 * with the modifier parameter 1;2, so shift overrides application mode.
 */
@JvmName("encodeArrowKey")
fun cursorKeySequence(code: String, applicationMode: Boolean, shifted: Boolean): ByteArray {
    // Worked cases for code "A": application mode unshifted gives ESC O A; normal mode gives ESC [
    // A; shifted in either mode gives ESC [ 1;2A. The string is then encoded as UTF-8 bytes.
    return ((if (applicationMode && !shifted) "\u001bO" else "\u001b[") + (if (shifted) "1;2" + code else code))
        .toByteArray(Charsets.UTF_8)
}

/**
 * Wraps pasted text in the bracketed-paste markers ESC[200~ and ESC[201~ when the terminal has
 * turned that mode on. The shell can then tell typed input from pasted input.
 */
fun bracketedPasteText(text: String, bracketed: Boolean): String {
    if (bracketed) {
        // For example, "ls" with bracketing on becomes ESC[200~ls ESC[201~ with no space between;
        // with it off, the text is returned unchanged.
        return "\u001b[200~" + text + "\u001b[201~"
    }
    return text.toString()
}

/**
 * Builds an SGR-style mouse report, with the Java name buildMouseReport. The report carries the
 * button, column and row after the ESC[< prefix, and its last character marks a press or a
 * release.
 */
@JvmName("buildMouseReport")
fun sgrMouseSequence(button: Int, column: Int, row: Int, pressed: Boolean): ByteArray {
    // 77 and 109 are the character codes of 'M' and 'm'; an uppercase M ends a press report and a
    // lowercase m ends a release report.
    val suffix = if (pressed) 77 else 109
    // concatWithSeparators joins the prefix, button, separators and column, then appendIntAndChar
    // adds the row and the final character. For button 0, row 5 and a press, the sequence ends
    // with "5M".
    return appendIntAndChar(concatWithSeparators("\u001b[<", button, ";", ";", column), row, suffix.toChar())
        .toByteArray(Charsets.UTF_8)
}

/**
 * Returns a readable text colour for a tab or chip in a replace group. Without a tab colour it
 * uses theme roles: onSecondaryContainer when emphasized, onSurfaceVariant otherwise. With a
 * colour it estimates the luminance of the tab colour blended over the surface and picks black or
 * white.
 */
fun contrastingTextColor(color: ColorValue?, emphasized: Boolean, composer: Composer): Long {
    composer.startReplaceGroup(-1817606106)
    // Each branch opens its own replace group with a distinct key, so switching between null and
    // non-null colours swaps whole groups instead of confusing their slots.
    if (color == null) {
        composer.startReplaceGroup(-1650708343)
        val result: Long
        // Emphasized chips sit on a secondary container, so the matching on-colour role is used;
        // the others use the muted surface-variant text role.
        if (emphasized) {
            composer.startReplaceGroup(-1650690146)
            result = (composer.consume(LocalColorScheme) as AppColorScheme).onSecondaryContainer
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1650622814)
            result = (composer.consume(LocalColorScheme) as AppColorScheme).onSurfaceVariant
            composer.end(false)
        }
        composer.end(false)
        composer.end(false)
        return result
    }
    // An empty group keeps the group structure identical whenever this branch is taken.
    composer.startReplaceGroup(1332224293)
    composer.end(false)
    val value = color.value
    // Weight is how much the tab colour covers the surface: 55 percent when emphasized, 25 percent
    // otherwise.
    val weight = if (emphasized) 0.55f else 0.25f
    // The surface contributes the rest of the blend; for example, weight 0.25 leaves 0.75 times
    // the surface luminance.
    val surfaceShare = (1.0f - weight) * luminance((composer.consume(LocalColorScheme) as AppColorScheme).surface)
    // Worked case: colour luminance 0.2 on a surface of 0.9, emphasized, gives 0.11 + 0.405 =
    // 0.515, above 0.5, so black. A colour of 0.8 on a surface of 0.1, not emphasized, gives 0.2 +
    // 0.075 = 0.275, so white.
    val result = if (luminance(value) * weight + surfaceShare > 0.5f) ColorValue.Black else ColorValue.White
    composer.end(false)
    return result
}

/**
 * Maps the corner setting to a box alignment for the floating button.
 */
fun cornerAlignment(corner: ButtonCorner): Alignment {
    // By ordinal: 0 is top-end, 1 is top-start, 2 is bottom-end and 3 is bottom-start; any other
    // ordinal throws NoWhenBranchMatchedException.
    return when (corner.ordinal) {
        0 -> TopEndAlignment
        1 -> TopStartAlignment
        2 -> BottomEndAlignment
        3 -> BottomStartAlignment
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Shows an animated banner while the notice flow holds a non-null notice. The banner fades and
 * slides in and out, and clicking the content calls onClick.
 */
fun NoticeBanner(notice: StateFlow<Any?>, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(2112739076)
    // 0x180 fixes the modifier's slot to a constant state, so the modifier never counts toward the
    // skip decision below.
    val dirty = changed or (if (impl.changed(notice)) 4 else 2) or (if (impl.changedInstance(onClick)) 32 else 16) or 0x180
    var visible = false
    val usedModifier: Modifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Collecting into state subscribes this composition to the flow; each new notice
        // recomposes the banner.
        val noticeState = collectAsState(notice, impl, dirty and 0xe)
        // Visibility depends only on whether a notice exists; the notice itself is rendered by
        // BannerContent.
        if ((noticeState.value as BannerNotice?) != null) {
            visible = true
        }
        // fadeIn with default arguments; 3 is the defaults mask marking both optional parameters
        // as unset.
        val fade = fadeIn(null, 3)
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            // The slide offset lambda is remembered once, so the enter transition receives the
            // same instance on every recomposition.
            cached = SlideOffset(10.toByte())
            impl.updateRememberedValue(cached)
        }
        // The enter transition combines the fade with a vertical slide whose offset comes from the
        // remembered lambda.
        val enter = fade.plus(slideInVertically(cached as (Any?) -> Any?))
        val fadeOutTransition = fadeOut(null, 3)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = SlideOffset(4.toByte())
            impl.updateRememberedValue(cached)
        }
        val exit = fadeOutTransition.plus(slideOutVertically(cached as (Any?) -> Any?))
        // The content lambda receives the collected state, so it reads the current notice while
        // the visibility animation runs.
        val content = rememberComposableLambda(744216540, BannerContent(noticeState, onClick), impl)
        val defaultModifier = Modifier
        // AnimatedVisibility keeps the banner composed until its exit animation ends, so the
        // content must cope with its notice turning null.
        AnimatedVisibility(visible, defaultModifier, enter, exit, null, content, impl, 200112, 16)
        // The restart block gets the Modifier actually used, so a restart repeats the same layout.
        usedModifier = defaultModifier
    } else {
        impl.skipToGroupEnd()
        // On a skip, the caller's modifier is passed through unchanged to the restart block.
        usedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // DialogBlock with tag 21 acts as the restart function for this banner.
        scope.block = DialogBlock(21.toByte(), changed, onClick, notice, usedModifier)
    }
}

/**
 * Full-size clickable box shown when no sessions exist. It draws the given background, pads it by
 * 16, and centres a monospace label that is also the click label for accessibility.
 */
fun NewSessionButton(
    fontSize: Int,
    backgroundColor: Long,
    textColor: Long,
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-73765601)
    // (changed and 6) == 0 means the caller left this slot's state unknown, so the runtime is
    // asked; a caller that already knows the state passes it in these bits and the comparison is
    // skipped.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(fontSize)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(backgroundColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(textColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 16384 else 8192)
    }
    // 0x2493 covers bit 0 and five slots; 9362 is 0x2492, all five unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Order matters: filling, then the background drawn behind, then 16 of padding inside it,
        // so the padding area keeps the background colour.
        val boxModifier = padding(background(FillMaxSizeModifier.then(modifier), backgroundColor, RectangleShape), 16.0f)
        // The same string resource is read here as the click label and again below as the visible
        // text.
        val label = stringResource(impl, 2131823079)
        // Slot 4 reading 16384 means onClick changed, so the cached click action is rebuilt to
        // call the new lambda rather than a stale one.
        val onClickChanged = (0xe000 and dirty) == 16384
        var cached = impl.rememberedValue()
        if (onClickChanged || cached === ComposerDefaults.Empty) {
            cached = ClickAction(onClick, 26.toByte())
            impl.updateRememberedValue(cached)
        }
        // clickable receives the click label and the cached action; the trailing 13 is its
        // defaults mask for the omitted parameters.
        val clickableModifier = clickable(boxModifier, false, label, null, cached as () -> Unit, 13)
        // The box policy centres its child; false means the minimum constraints are not propagated
        // to the child.
        val measurePolicy = boxMeasurePolicy(CenterAlignment, false)
        // The composite key hash, locals and materialized modifier are computed before the node is
        // opened, because the updater writes them into the node right after.
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = materializeModifier(impl, clickableModifier)
        // Inline layout node: a new node is created while inserting, and during recomposition the
        // existing one is reused.
        impl.startReusableNode()
        // inserting is true only the first time this position is composed, or after the group
        // structure changed.
        if (impl.inserting) {
            impl.createNode(NodeConstructor)
        } else {
            impl.useNode()
        }
        // Updater writes apply only when a value differs from what the node already holds, so
        // recompositions with the same policy cost nothing.
        updaterSet(impl, SetMeasurePolicy, measurePolicy)
        updaterSet(impl, SetCompositionLocalMap, localMap)
        updaterSet(impl, SetCompositeKeyHash, keyHash)
        // Applies the composite key hash to the node, which keeps saved state tied to this
        // position.
        updaterInitKeyHash(impl)
        updaterSet(impl, SetModifier, materialized)
        // dirty and 0x380 passes the textColor slot through unshifted, because textColor is
        // argument 2 here and the colour is argument 2 of Text.
        Text(
            stringResource(impl, 2131823079), null, textColor, sp(fontSize), null, MonospaceFontFamily, 0L, null, null,
            0L, 0, false, 0, 0, null, impl, dirty and 0x380, 0, 261994,
        )
        // end(true) closes the node opened by startReusableNode; it must pair with it or the slot
        // table goes out of balance.
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block repeats the call with the original flags.
        scope.block = NewSessionButtonRestart(fontSize, backgroundColor, textColor, modifier, onClick, changed)
    }
}

/**
 * Dialog for a pending inline image request from a session. Dismissing and confirming both report
 * through onResult, built as two small adapters with different tags, and the body shows text for
 * the request.
 */
fun InlineImageDialog(
    imageState: InlineImageState,
    onResult: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-181569899)
    // When the caller's flags carry the 8 bit for this slot, the state is compared by identity
    // with changedInstance, otherwise by equality with changed; either result fills the 4 or 2
    // slot value.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(imageState) else impl.changedInstance(imageState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onResult)) 32 else 16)
    }
    // Two slots, so the same 0x13 and 18 test as in the other small dialogs.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Only the request part of the state is shown in the body text.
        val request: InlineImageRequest = imageState.request
        // A slot of 32 means onResult changed, which forces the dismiss adapter to be rebuilt so
        // it calls the current callback.
        val onResultChanged = (dirty and 0x70) == 32
        var cached = impl.rememberedValue()
        if (onResultChanged || cached === ComposerDefaults.Empty) {
            cached = ImageDialogDismiss(onResult, 0.toByte())
            impl.updateRememberedValue(cached)
        }
        // No dismiss button is given (the nulls), so outside taps and back go through the cached
        // dismiss adapter while the confirm slot handles the positive answer.
        AlertDialog(
            cached as () -> Unit,
            rememberComposableLambda(872267997, ImageDialogConfirm(onResult, 3.toByte()), impl),
            null, null, null,
            inlineImageTitle,
            rememberComposableLambda(1780934242, DialogText(request, 2.toByte()), impl),
            null, 0L, 0L, 0L, 0L, null, impl, 1769520, 0, 16284,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Restart through ImageDialogRestart with tag 20.
        scope.block = ImageDialogRestart(20.toByte(), changed, imageState, onResult)
    }
}

/**
 * Rename dialog for a session. The edited name starts from currentName on the first composition
 * only. The normalized form of the current text is checked against takenNames on every
 * recomposition, and the taken flag is given to both the confirm button and the text field.
 */
fun RenameDialog(
    currentName: String,
    onDismiss: () -> Unit,
    onRename: (Any?) -> Any?,
    takenNames: List<*>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Working copy, because the default below can replace the argument.
    var names = takenNames
    val impl = composer
    impl.startRestartGroup(1663708581)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(currentName)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onRename)) 256 else 128)
    }
    // Bit 8 of defaults means the caller omitted takenNames.
    val namesDefault = defaults and 8
    // An omitted argument sets its slot to 0xc00, the constant state, since the default list never
    // changes.
    if (namesDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or
            (if (if ((changed and 0x1000) == 0) impl.changed(takenNames) else impl.changedInstance(takenNames)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and four slots; 1170 is 0x492, all unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The empty-list default is applied only inside the executed body, so a skip keeps the
        // previous composition.
        if (namesDefault != 0) {
            names = emptyList<Any?>()
        }
        var cached = impl.rememberedValue()
        if (cached === ComposerDefaults.Empty) {
            // Seeded once; a later change to currentName does not reset what the user typed.
            cached = mutableStateOf(currentName)
            impl.updateRememberedValue(cached)
        }
        val nameState = cached as MutableState<Any?>
        // Normalization runs on each recomposition, so the taken check follows every keystroke.
        val normalized = PromptDetails.normalize(nameState.value as String)
        // Membership is tested on the normalized name, so a variant that normalizes to an existing
        // name counts as taken. A null list passed without the default bit throws at this !!.
        val isTaken = names!!.contains(normalized)
        // The confirm content receives the original name and the taken flag along with the state,
        // so confirming can compare the edit against currentName.
        AlertDialog(
            onDismiss,
            rememberComposableLambda(-1350337955, RenameConfirm(onRename, nameState, currentName, isTaken), impl),
            null,
            rememberComposableLambda(-1061518565, CancelButton(onDismiss, 1.toByte()), impl),
            null,
            renameDialogTitle,
            rememberComposableLambda(-628289480, RenameField(isTaken, nameState, normalized, 13.toByte()), impl),
            null, 0L, 0L, 0L, 0L, null, impl,
            (dirty shr 3 and 0xe) or 0x1b0c30, 0, 16276,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block gets the list after defaulting, so a restart sees the same list
        // object.
        scope.block = RenameDialogRestart(currentName, onDismiss, onRename, names, changed, defaults, 1.toByte())
    }
}

/**
 * Dialog for editing one key/value entry from a request. Its text state is reseeded whenever the
 * entry's key or value changes, so opening a different entry resets the field, while typing alone
 * does not.
 */
fun EditValueDialog(
    request: EditRequest,
    onDismiss: () -> Unit,
    onSave: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(734719066)
    // Three slots: the request by equality, both callbacks by identity.
    val dirty = changed or (if (impl.changed(request)) 4 else 2) or (if (impl.changedInstance(onDismiss)) 32 else 16) or
        (if (impl.changedInstance(onSave)) 256 else 128)
    // 0x93 covers bit 0 and three slots; 146 is 0x92, all unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val entry = request.entry
        val key = entry.key
        val value = entry.value
        // The key and value are compared on their own, so a new request holding an equal entry
        // keeps the user's edit.
        val entryChanged = impl.changed(key) or impl.changed(value)
        var cached = impl.rememberedValue()
        // A changed entry or the first composition creates a fresh state seeded with the entry's
        // value.
        if (entryChanged || cached === ComposerDefaults.Empty) {
            cached = mutableStateOf(value)
            impl.updateRememberedValue(cached)
        }
        val valueState = cached as MutableState<Any?>
        // Tags 22 and 23 select the confirm and body roles of DialogBlock; both share valueState,
        // so the confirm saves what the body edits.
        AlertDialog(
            onDismiss,
            rememberComposableLambda(1886768914, DialogBlock(onSave, valueState, entry, 22.toByte()), impl),
            null,
            rememberComposableLambda(-249114288, DismissButton(onDismiss, 28.toByte()), impl),
            null,
            editDialogTitle,
            rememberComposableLambda(-1305455443, DialogBlock(request, valueState, entry, 23.toByte()), impl),
            null, 0L, 0L, 0L, 0L, null, impl,
            (dirty shr 3 and 0xe) or 0x1b0c30, 0, 16276,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = DialogBlock(24.toByte(), changed, onDismiss, request, onSave)
    }
}

/**
 * Full-width strip whose label depends on enabled, picked from two string resources, with content
 * that calls onToggle.
 */
fun ToggleBar(enabled: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-395814205)
    // Two slots, packed the same way as in the other small composables.
    val dirty = (if (impl.changed(enabled)) 4 else 2) or changed or (if (impl.changedInstance(onToggle)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The label follows the enabled flag on every recomposition, so toggling swaps the text at
        // once.
        val label = stringResource(impl, if (enabled) 2131823179 else 2131823180)
        // The Surface fills the width and receives the ToggleBarContent block; 110 is the defaults
        // mask for the omitted Surface parameters.
        Surface(
            fillMaxWidth(Modifier, 1.0f), null, 0L, 0L, 2.0f, 0.0f, null,
            rememberComposableLambda(595079966, ToggleBarContent(onToggle, label, enabled), impl),
            impl, 12607494, 110,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ToggleBarRestart(enabled, onToggle, changed, 7.toByte())
    }
}

/**
 * Vertical drag handle between split panes: a 12-wide, full-height strip with a thin line and a
 * pill-shaped grip, coloured primary while dragging and outlineVariant otherwise. It records its
 * own placement, passes taps to onTap and drags to onDrag, and carries an accessibility
 * description. The flags parameter comes first here, but slots are still ordered onDrag, then
 * onTap.
 */
fun SplitDragHandle(changed: Int, composer: Composer, onTap: () -> Unit, onDrag: (Any?) -> Any?) {
    val impl = composer
    impl.startRestartGroup(220909725)
    // Slot 0 is onDrag and slot 1 is onTap, both compared by identity.
    val dirty = (if (impl.changedInstance(onDrag)) 4 else 2) or changed or (if (impl.changedInstance(onTap)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val description = stringResource(impl, 2131823134)
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        // The position starts as null and is filled by the placement callback below, so the drag
        // handler has no position until the first layout pass.
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        // Shared between the placement updater and the drag handler, so drag maths can use the
        // handle's placed position.
        val positionState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        val draggingState = cached as MutableState<Any?>
        val gripColor: Long
        // The drag handler flips this state, and the grip recolours on the next recomposition.
        if (draggingState.value as Boolean) {
            impl.startReplaceGroup(1232097492)
            gripColor = colorScheme(impl).primary
            impl.end(false)
        } else {
            impl.startReplaceGroup(1232152269)
            gripColor = colorScheme(impl).outlineVariant
            impl.end(false)
        }
        val base = Modifier
        // 12 wide and, through the chained modifier, full height.
        val handleWidth = width(base, 12.0f)
        val fullHeight = FillMaxHeightModifier
        val handleModifier = handleWidth.then(fullHeight)
        val surfaceColor = colorScheme(impl).surface
        val shape = RectangleShape
        // The surface colour behind the strip keeps the handle opaque over both panes.
        val withBackground = background(handleModifier, surfaceColor, shape)
        val descriptionChanged = impl.changed(description)
        cached = impl.rememberedValue()
        if (descriptionChanged || cached === empty) {
            // Rebuilt when the description string changes, for example after a locale change.
            cached = DescriptionSemantics(description, 22.toByte())
            impl.updateRememberedValue(cached)
        }
        // semantics with false does not merge descendants; the lambda supplies the description.
        val withSemantics = semantics(withBackground, false, cached as (Any?) -> Any?)
        cached = impl.rememberedValue()
        if (cached === empty) {
            // The updater writes each placement into positionState and is created once, since the
            // state it targets never changes.
            cached = StateUpdater(positionState, 10.toByte())
            impl.updateRememberedValue(cached)
        }
        // onPlaced runs after layout, which is why positionState starts null.
        val withPlacement = onPlaced(withSemantics, cached as (Any?) -> Any?)
        // A slot of 32 means onTap changed, so the tap handler is rebuilt around the new callback.
        val onTapChanged = (dirty and 0x70) == 32
        cached = impl.rememberedValue()
        if (onTapChanged || cached === empty) {
            cached = TapHandler(onTap, 4.toByte())
            impl.updateRememberedValue(cached)
        }
        // Taps and drags use separate pointerInput modifiers so each gesture detector runs its own
        // coroutine.
        val tapHandler = cached as PointerInputEventHandler
        val pointerKey = Unit
        // Unit as the key keeps the pointer coroutine running across recompositions instead of
        // restarting it on each new handler instance.
        val withTap = pointerInput(withPlacement, pointerKey, tapHandler)
        // Slot 0 reading 4 means onDrag changed.
        val onDragChanged = (dirty and 0xe) == 4
        cached = impl.rememberedValue()
        if (onDragChanged || cached === empty) {
            cached = DragHandler(draggingState, onDrag, positionState)
            impl.updateRememberedValue(cached)
        }
        // The drag handler shares draggingState for colouring and positionState for coordinates.
        val withDrag = pointerInput(withTap, pointerKey, cached as PointerInputEventHandler)
        val measurePolicy = boxMeasurePolicy(CenterAlignment, false)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = materializeModifier(impl, withDrag)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeConstructor)
        } else {
            impl.useNode()
        }
        updaterSet(impl, SetMeasurePolicy, measurePolicy)
        updaterSet(impl, SetCompositionLocalMap, localMap)
        updaterSet(impl, SetCompositeKeyHash, keyHash)
        updaterInitKeyHash(impl)
        updaterSet(impl, SetModifier, materialized)
        // The 2-wide full-height line drawn in the grip colour.
        Box(background(width(base, 2.0f).then(fullHeight), gripColor, shape), impl, 0)
        // The 4 by 32 pill in the centre; CenterAlignment comes from the box policy above.
        Box(background(height(width(base, 4.0f), 32.0f), gripColor, PillShape), impl, 0)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = DragHandleRestart(onDrag, onTap, changed, 6.toByte())
    }
}

/**
 * Shows an animated overlay while the flow holds a non-null integer, for example the terminal size
 * during a resize, using fade plus slide transitions like the banners.
 */
fun NumberOverlay(valueFlow: StateFlow<Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
    var usedModifier = modifier
    val impl = composer
    impl.startRestartGroup(1076840361)
    // 0x30 fixes the modifier's slot to a constant state.
    val dirty = (if (impl.changed(valueFlow)) 4 else 2) or changed or 0x30
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val valueState = collectAsState(valueFlow, impl, dirty and 0xe)
        // The overlay is visible for any non-null value, including 0.
        val visible = (valueState.value as Int?) != null
        val fade = fadeIn(null, 3)
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            cached = SlideOffset(5.toByte())
            impl.updateRememberedValue(cached)
        }
        val enter = fade.plus(slideInVertically(cached as (Any?) -> Any?))
        val fadeOutTransition = fadeOut(null, 3)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = SlideOffset(6.toByte())
            impl.updateRememberedValue(cached)
        }
        val exit = fadeOutTransition.plus(slideOutVertically(cached as (Any?) -> Any?))
        val content = rememberComposableLambda(-441508911, OverlayContent(valueState, 11.toByte()), impl)
        val defaultModifier = Modifier
        // 200112 holds the fixed flags for the arguments passed to AnimatedVisibility.
        AnimatedVisibility(visible, defaultModifier, enter, exit, null, content, impl, 200112, 16)
        usedModifier = defaultModifier
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = SharedBlock(17.toByte(), changed, valueFlow, usedModifier)
    }
}

/**
 * Confirmation dialog for an action on a session. An input text state starts as "" and an option
 * state starts as true, each created once. The confirm content and the body share these two
 * states, and the body also receives the secondary action.
 */
fun SessionActionDialog(
    action: SessionAction,
    onDismiss: () -> Unit,
    onConfirm: (Any?, Any?) -> Any?,
    onSecondary: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-1915250614)
    val dirty = changed or (if (impl.changed(action)) 4 else 2) or (if (impl.changedInstance(onDismiss)) 32 else 16) or
        (if (impl.changedInstance(onConfirm)) 256 else 128) or (if (impl.changedInstance(onSecondary)) 2048 else 1024)
    // Four slots; 1170 is 0x492, all unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        // Starts empty for each new dialog composition; the state lives only as long as the dialog
        // stays in the composition.
        if (cached === empty) {
            cached = mutableStateOf("")
            impl.updateRememberedValue(cached)
        }
        val inputState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        // The option starts as true before the user changes it.
        if (cached === empty) {
            cached = mutableStateOf(true)
            impl.updateRememberedValue(cached)
        }
        val optionState = cached as MutableState<Any?>
        // The title is itself composable content built from the action, so it can show text
        // specific to that action.
        AlertDialog(
            onDismiss,
            rememberComposableLambda(1984698514, ActionConfirm(onConfirm, inputState, optionState, 1.toByte()), impl),
            null,
            rememberComposableLambda(-1642886892, CancelButton(onDismiss, 0.toByte()), impl),
            null,
            rememberComposableLambda(-975505002, DialogText(action, 0.toByte()), impl),
            rememberComposableLambda(1505669591, DialogBlock(onSecondary, inputState, optionState), impl),
            null, 0L, 0L, 0L, 0L, null, impl, (dirty shr 3 and 0xe) or 0x1b0c30, 0, 16276,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ActionDialogRestart(action, onDismiss, onConfirm, onSecondary, changed)
    }
}

/**
 * Banner shown while the prompt flow holds a non-null string and enabled is true. Its content
 * offers accept, open and decline actions, and it animates in and out like the other banners.
 */
fun PromptBanner(
    promptFlow: StateFlow<Any?>,
    enabled: Boolean,
    onAccept: () -> Unit,
    onOpen: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-114824100)
    // Flow identity versus equality is chosen by the 8 bit, as in the other composables.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(promptFlow) else impl.changedInstance(promptFlow)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onAccept)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onOpen)) 2048 else 1024)
    }
    // onDecline's slot is filled last, and 0x30000 fixes the modifier's slot.
    val fullDirty = (if ((changed and 0x6000) == 0) dirty or (if (impl.changedInstance(onDecline)) 16384 else 8192) else dirty) or 0x30000
    val usedModifier: Modifier?
    if (impl.shouldExecute(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        val promptState = collectAsState(promptFlow, impl, fullDirty and 0xe)
        // Both conditions are needed: disabling hides the banner even while a prompt is pending.
        val visible = enabled && (promptState.value as String?) != null
        val fade = fadeIn(null, 3)
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            cached = SlideOffset(3.toByte())
            impl.updateRememberedValue(cached)
        }
        val enter = fade.plus(slideInVertically(cached as (Any?) -> Any?))
        val fadeOutTransition = fadeOut(null, 3)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = SlideOffset(7.toByte())
            impl.updateRememberedValue(cached)
        }
        val exit = fadeOutTransition.plus(slideOutVertically(cached as (Any?) -> Any?))
        // The content holds only the three callbacks; it does not receive the prompt state.
        val content = rememberComposableLambda(-1233383628, PromptBannerContent(onAccept, onOpen, onDecline, 1.toByte()), impl)
        val defaultModifier = Modifier
        // shr 12 and 0x70 moves the modifier's slot (bits 16–18) to bits 4–6, the slot of
        // AnimatedVisibility's modifier argument.
        AnimatedVisibility(visible, defaultModifier, enter, exit, null, content, impl, (fullDirty shr 12 and 0x70) or 0x30d80, 16)
        usedModifier = defaultModifier
    } else {
        impl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = PromptBannerRestart(promptFlow, enabled, onAccept, onOpen, onDecline, usedModifier, changed, 5.toByte())
    }
}

/**
 * Bottom sheet of options for one session. A launched effect keyed on isOpen runs FlagEffect with
 * the open flag and the view model each time the sheet opens or closes. The sheet content receives
 * every argument, including the session list, index and layout mode.
 */
fun SessionOptionsSheet(
    viewModel: TerminalViewModel,
    session: TerminalSession,
    index: Int,
    sessions: List<*>,
    hostId: String,
    layoutMode: LayoutMode,
    isVisible: Boolean,
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onAction: (Any?, Any?) -> Any?,
    showExtras: Boolean,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(851511407)
    // Ten arguments fill the ten 3-bit slots of one Int.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(viewModel) else impl.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(session) else impl.changedInstance(session)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(index)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (if ((changed and 0x1000) == 0) impl.changed(sessions) else impl.changedInstance(sessions)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(hostId)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (if ((0x40000 and changed) == 0) impl.changed(layoutMode) else impl.changedInstance(layoutMode)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(isVisible)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(isOpen)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onAction)) 536870912 else 268435456)
    }
    // showExtras is the eleventh argument and no longer fits, so it gets its own 2-or-4 value.
    val dirtyExtras = if (impl.changed(showExtras)) 4 else 2
    // The body runs if any of the ten packed slots or the extra value is not unchanged; 306783378
    // is 0x12492492, all ten unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtras and 3) != 2)) {
        val openKey: Boolean = isOpen
        // 8388608 in slot 7 means isOpen changed. The view model counts as changed when its slot
        // reads 4 or, for unstable instances marked by the 8 bit, when changedInstance reports a
        // new instance.
        val invalid = ((0x1c00000 and dirty) == 8388608) or
            ((dirty and 0xe) == 4 || (dirty and 8) != 0 && impl.changedInstance(viewModel))
        var cached = impl.rememberedValue()
        if (invalid || cached === ComposerDefaults.Empty) {
            // The effect block is rebuilt when isOpen or the view model changes, so it captures
            // current values.
            cached = FlagEffect(isOpen, viewModel, null)
            impl.updateRememberedValue(cached)
        }
        val openEffect = cached as (Any?, Any?) -> Any?
        val shifted = dirty shr 21
        // The effect relaunches when isOpen changes, cancelling the previous run.
        LaunchedEffect(impl, openEffect, openKey)
        // The flags move isOpen's slot (bits 22–24) and onDismiss's slot (bits 25–27) down by 21
        // bits into slots 0 and 1, matching the sheet's first two arguments.
        BottomSheet(
            isOpen, onDismiss, fillMaxWidth(Modifier, 1.0f), 0L, null, null, null, 0L, 0.0f,
            rememberComposableLambda(
                -1624289132,
                SheetContent(viewModel, session, onDismiss, onAction, isVisible, layoutMode, hostId, sessions, showExtras, index),
                impl,
            ),
            impl, (shifted and 0xe) or 0x180 or (shifted and 0x70), 2040,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = SheetRestart(viewModel, session, index, sessions, hostId, layoutMode, isVisible, isOpen, onDismiss, onAction, showExtras, changed)
    }
}

/**
 * Title text with an optional subtitle in a column, with the Java name ShowTitledText. Defaults:
 * modifier is Modifier, centered is true, weight is null, style is labelLarge from the typography.
 * Defaults are computed inside startDefaults and endDefaults, so a restart with valid defaults
 * keeps the values it already had.
 */
@JvmName("ShowTitledText")
fun TitledText(
    title: String,
    subtitle: String?,
    modifier: Modifier?,
    centered: Boolean,
    weight: FontWeight?,
    style: TextStyleSpec?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Working copy, because the default can replace it.
    var isCentered = centered
    val impl = composer
    impl.startRestartGroup(-2117274391)
    val base = (if (impl.changed(title)) 4 else 2) or changed or (if (impl.changed(subtitle)) 32 else 16)
    // Defaults bits: 4 for the modifier, 8 for centered, 0x10 for weight, 0x20 for style.
    val modifierDefault = defaults and 4
    var dirty: Int
    var usedModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = base or 0x180
        usedModifier = modifier
    } else {
        usedModifier = modifier
        dirty = base or (if (impl.changed(modifier)) 256 else 128)
    }
    // An omitted centered flag is likewise constant.
    val centeredDefault = defaults and 8
    if (centeredDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(centered)) 2048 else 1024)
    }
    // An omitted weight fixes slot 4 with 0x6000.
    val weightDefault = defaults and 0x10
    var usedWeight: FontWeight?
    if (weightDefault != 0) {
        dirty = dirty or 0x6000
        usedWeight = weight
    } else {
        usedWeight = weight
        dirty = dirty or (if (impl.changed(weight)) 16384 else 8192)
    }
    val styleBits: Int
    var usedStyle: TextStyleSpec?
    if ((defaults and 0x20) == 0) {
        usedStyle = style
        styleBits = if (impl.changed(style)) 131072 else 65536
    } else {
        usedStyle = style
        styleBits = 65536
    }
    // Combined flags; the style bits join only here, because they were computed apart from the
    // rest.
    var fullDirty = dirty or styleBits
    if (impl.shouldExecute(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        // Everything between startDefaults and endDefaults forms its own group, which the runtime
        // can skip on restarts.
        impl.startDefaults()
        // A restart with the force bit set and defaults still valid skips recomputing defaults and
        // keeps the values captured earlier.
        if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd()
            // The style slot is cleared in this path too when style was defaulted, so later code
            // treats it as uncertain, matching the computing path.
            fullDirty = if ((defaults and 0x20) != 0) fullDirty and 0x70000.inv() else fullDirty
        } else {
            // Fresh defaults: each omitted argument gets its fixed default here.
            if (modifierDefault != 0) {
                usedModifier = Modifier
            }
            if (centeredDefault != 0) {
                isCentered = true
            }
            if (weightDefault != 0) {
                usedWeight = null
            }
            // The default style comes from LocalTypography, so it follows the current theme.
            if ((defaults and 0x20) != 0) {
                usedStyle = (impl.consume(LocalTypography) as Typography).labelLarge
                // The style slot is cleared because a value read from a composition local does not
                // carry the caller's change state.
                fullDirty = fullDirty and 0x70000.inv()
            }
        }
        impl.endDefaults()
        // The centered flag picks horizontal centring; otherwise children align to the start.
        val alignment = if (isCentered) CenterHorizontallyAlignment else StartAlignment
        val measurePolicy = columnMeasurePolicy(ArrangementTop, alignment, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = materializeModifier(impl, usedModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(NodeConstructor)
        } else {
            impl.useNode()
        }
        updaterSet(impl, SetMeasurePolicy, measurePolicy)
        updaterSet(impl, SetCompositionLocalMap, localMap)
        updaterSet(impl, SetCompositeKeyHash, keyHash)
        updaterInitKeyHash(impl)
        updaterSet(impl, SetModifier, materialized)
        // When a subtitle is present the title style is copied with a 17sp size, so the title is
        // set apart from the subtitle below it. The first flags pass the title's slot straight
        // through as Text's slot 0.
        Text(
            title, null, 0L, 0L, usedWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
            if (subtitle == null) usedStyle else TextStyleSpec.copyDefault(usedStyle, 0L, 0L, null, null, 0L, sp(17), null, 16646143),
            impl, (fullDirty and 0xe) or (0x380000 and (fullDirty shl 6)), 24960, 110526,
        )
        // The subtitle gets its own replace group, and the else branch opens an empty one, so both
        // shapes keep stable group keys.
        if (subtitle != null) {
            impl.startReplaceGroup(-1462668338)
            val smallStyle = (impl.consume(LocalTypography) as Typography).labelSmall
            val subtitleWeight = FontWeight.Medium
            val subtitleSize = sp(14)
            // Subtitle style: labelSmall copied with Medium weight, 0.2em letter spacing and 14sp
            // size.
            val subtitleStyle = TextStyleSpec.copyDefault(smallStyle, 0L, 0L, subtitleWeight, null, em(0.2), subtitleSize, null, 16646011)
            // Subtitle colour is the current content colour at 72 percent alpha; shr 3 and 0xe
            // passes the subtitle's slot as Text's slot 0.
            Text(
                subtitle, null, ColorValue.withAlpha((impl.consume(LocalContentColor) as ColorValue).value, 0.72f), 0L, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle, impl, fullDirty shr 3 and 0xe, 24960, 110586,
            )
            impl.end(false)
        } else {
            impl.startReplaceGroup(-1462257681)
            impl.end(false)
        }
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block receives the resolved values, not the raw arguments, so a restart sees
        // the applied defaults.
        scope.block = TitledTextRestart(title, subtitle, usedModifier, isCentered, usedWeight, usedStyle, changed, defaults)
    }
}

/**
 * Renders one session's terminal in a box, with a size overlay and banners stacked in a column at
 * the top centre. It installs the session's copy and open clipboard hooks and registers the pane's
 * focus handle and controllers in the shared maps. It also runs effects for focus, the keyboard,
 * bell notices and the palette. The gesture callback and the clipboard wrapper are rebuilt only
 * when their inputs change. Thirty-one arguments need three flag words.
 */
fun TerminalPane(
    viewModel: TerminalViewModel,
    session: TerminalSession,
    isVisible: Boolean,
    isFocused: Boolean,
    onFocus: () -> Unit,
    theme: TerminalTheme,
    boldAsBright: Boolean,
    backgroundOpacity: Float,
    scrollback: Int,
    fontSize: Int,
    typeface: Typeface,
    mode: AmbiwidthMode,
    keyboardAlwaysShown: Boolean,
    selectionGestures: Boolean,
    keyboardToken: Int,
    showScrollbar: Boolean,
    mouseModeHint: Boolean,
    scrollGestures: Boolean,
    gesturesEnabled: Boolean,
    onGestureStart: () -> Unit,
    pasteOnLongPress: Boolean,
    gestureConfig: GestureConfig,
    vibrate: Boolean,
    manager: ModifierManager,
    composeMode: Boolean,
    hostId: String,
    copyLabel: String,
    pasteLabel: String,
    focusHandles: SnapshotStateMap<Any?, Any?>,
    selectionControllers: SnapshotStateMap<Any?, Any?>,
    composeControllers: SnapshotStateMap<Any?, Any?>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    // Read before the group starts; the hooks object is assigned new callbacks on every executed
    // composition below.
    val clipboardHooks = session.clipboardHooks
    val impl = composer
    impl.startRestartGroup(1258232034)
    // The first word holds ten slots from viewModel to fontSize, each filled only when the caller
    // left that slot unknown.
    var dirtyA = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) impl.changed(viewModel) else impl.changedInstance(viewModel)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirtyA = dirtyA or (if (if ((changed and 0x40) == 0) impl.changed(session) else impl.changedInstance(session)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirtyA = dirtyA or (if (impl.changed(isVisible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirtyA = dirtyA or (if (impl.changed(isFocused)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirtyA = dirtyA or (if (impl.changedInstance(onFocus)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // The theme is compared by ordinal, so two values with the same ordinal count as
        // unchanged.
        dirtyA = dirtyA or (if (impl.changed(theme.ordinal)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirtyA = dirtyA or (if (impl.changed(boldAsBright)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirtyA = dirtyA or (if (impl.changed(backgroundOpacity)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirtyA = dirtyA or (if (impl.changed(scrollback)) 67108864 else 33554432)
    }
    val dirty0 = if ((changed and 0x30000000) == 0) dirtyA or (if (impl.changed(fontSize)) 536870912 else 268435456) else dirtyA
    // The second word starts again at slot 0 with the typeface, compared by identity.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changedInstance(typeface)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changed(mode.ordinal)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.changed(keyboardAlwaysShown)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changed(selectionGestures)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(keyboardToken)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(showScrollbar)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(mouseModeHint)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(scrollGestures)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(gesturesEnabled)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onGestureStart)) 536870912 else 268435456)
    }
    // The third word covers pasteOnLongPress through selectionControllers; composeControllers does
    // not get a slot.
    var dirty2 = if ((changed2 and 6) == 0) changed2 or (if (impl.changed(pasteOnLongPress)) 4 else 2) else changed2
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (if ((changed2 and 0x40) == 0) impl.changed(gestureConfig) else impl.changedInstance(gestureConfig)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (impl.changed(vibrate)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or (if (if ((changed2 and 0x1000) == 0) impl.changed(manager) else impl.changedInstance(manager)) 2048 else 1024)
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(composeMode)) 16384 else 8192)
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(hostId)) 131072 else 65536)
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(copyLabel)) 1048576 else 524288)
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(pasteLabel)) 8388608 else 4194304)
    }
    if ((changed2 and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(focusHandles)) 67108864 else 33554432)
    }
    if ((changed2 and 0x30000000) == 0) {
        dirty2 = dirty2 or (if (impl.changed(selectionControllers)) 536870912 else 268435456)
    }
    // The body is skipped only when all three words show every slot unchanged and the force bit is
    // clear.
    if (impl.shouldExecute(
            dirty0 and 1,
            (dirty0 and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x12492493) != 306783378,
        )
    ) {
        val context = impl.consume(LocalContext) as Context
        val view = impl.consume(LocalView) as View
        val keyboardController = impl.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        // The coroutine scope is created once per pane and handed to the gesture handler for its
        // async work.
        if (cached === empty) {
            cached = rememberCoroutineScopeImpl(impl)
            impl.updateRememberedValue(cached)
        }
        val coroutineScope = cached as CoroutineScope
        val colors = impl.consume(LocalColorScheme) as AppColorScheme
        cached = impl.rememberedValue()
        if (cached === empty) {
            // The platform clipboard service is looked up once per pane and reused afterwards.
            cached = context.getSystemService("clipboard") as ClipboardManager
            impl.updateRememberedValue(cached)
        }
        val clipboard = cached as ClipboardManager
        // The copy hook is rebuilt only if the remembered clipboard is a different instance, which
        // after the first composition is never the case.
        val clipboardChanged = impl.changedInstance(clipboard)
        cached = impl.rememberedValue()
        if (clipboardChanged || cached === empty) {
            cached = ClipboardCopy(clipboard, 22.toByte())
            impl.updateRememberedValue(cached)
        }
        // The hook is assigned during composition, so the session always holds the callback from
        // the latest executed pass.
        clipboardHooks.onCopy = cached as (Any?) -> Any?
        val sessionChangedBits = dirty0 and 0x70
        // The open hook depends on both the context and the session, so either change rebuilds it.
        val openChanged = impl.changedInstance(context) or (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session))
        cached = impl.rememberedValue()
        if (openChanged || cached === empty) {
            cached = SharedBlock(context, session, 16.toByte())
            impl.updateRememberedValue(cached)
        }
        clipboardHooks.onOpen = cached as (Any?, Any?) -> Any?
        val sessionId = session.id
        // Each session has its own inline image request stream in the view model, and the dialog
        // appears while it holds a value.
        val imageState = collectAsState(viewModel.inlineImages.forSession(sessionId).request, impl, 0).value as InlineImageState?
        if (imageState == null) {
            // Empty replace group for the no-image branch, so both shapes keep distinct, stable
            // keys.
            impl.startReplaceGroup(1813346704)
            impl.end(false)
        } else {
            impl.startReplaceGroup(1813346705)
            // Rebuilt when the view model or session changes, judged by slot value or, for
            // unstable values, by identity.
            val invalid = (if ((dirty0 and 0xe) != 4 && ((dirty0 and 8) == 0 || !impl.changedInstance(viewModel))) false else true) or
                (if (sessionChangedBits != 32 && ((dirty0 and 0x40) == 0 || !impl.changedInstance(session))) false else true)
            cached = impl.rememberedValue()
            if (invalid || cached === empty) {
                cached = SessionEffect(viewModel, session, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            // InlineImageState.stableFlags is passed as the dialog's flags.
            InlineImageDialog(imageState, cached as (Any?, Any?) -> Any?, impl, InlineImageState.stableFlags)
            impl.end(false)
        }
        cached = impl.rememberedValue()
        if (cached === empty) {
            // One focus handle per pane, created on the first composition and kept for the pane's
            // lifetime.
            cached = FocusHandle()
            impl.updateRememberedValue(cached)
        }
        val focusHandle = cached as FocusHandle
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Selection and compose controller holders start as null and are given to the
            // registration effect and the content, which share them.
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        val selectionState = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        val composeState = cached as MutableState<Any?>
        // Slot 8 of the third word holds the focus map's change state.
        val focusMapBits = dirty2 and 0xe000000
        // As a lambda, this check runs changedInstance only when it is evaluated, so each use
        // queries the composer at that point.
        val sessionInvalid = { sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session) }
        // Registration is rebuilt when the focus map or the session changes.
        val registerInvalid = (focusMapBits == 67108864) or sessionInvalid()
        cached = impl.rememberedValue()
        if (registerInvalid || cached === empty) {
            cached = TripleAction(focusHandles, session, focusHandle, 13.toByte())
            impl.updateRememberedValue(cached)
        }
        // SideEffect runs after every successful composition, so the focus handle entry is written
        // again each time; TripleAction tag 13 carries the map, session and handle.
        SideEffect(cached as () -> Unit, impl)
        val registeredId = session.id
        // Slot 9 of the third word is the selection controller map; a change there also rebuilds
        // the registration block.
        val registrationInvalid = ((dirty2 and 0x70000000) == 536870912) or
            ((focusMapBits == 67108864) or sessionInvalid())
        cached = impl.rememberedValue()
        if (registrationInvalid || cached === empty) {
            cached = SessionRegistration(focusHandles, session, focusHandle, selectionControllers, composeControllers, selectionState, composeState)
            impl.updateRememberedValue(cached)
        }
        // Keyed on the session id and the focus handle, so a new id disposes the old registration
        // before the new one runs.
        DisposableEffectPair(registeredId, focusHandle, cached as (Any?) -> Any?, impl)
        val focusKey: Boolean = isFocused
        val focusedBits = dirty0 and 0x1c00
        cached = impl.rememberedValue()
        // 2048 in slot 3 means isFocused changed; the effect block is then rebuilt with the new
        // value.
        if (focusedBits == 2048 || cached === empty) {
            cached = FocusEffect(isFocused, selectionState, null, 7.toByte())
            impl.updateRememberedValue(cached)
        }
        // Relaunches on every focus change, giving FocusEffect the focus flag and the selection
        // state.
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, focusKey)
        val visibleKey: Boolean = isVisible
        val focusedKey: Boolean = isFocused
        // The keyboard effect is rebuilt on a change of visibility, focus, view or keyboard
        // controller.
        val keyboardInvalid = ((dirty0 and 0x380) == 256) or (focusedBits == 2048) or impl.changedInstance(view) or
            impl.changedInstance(keyboardController)
        cached = impl.rememberedValue()
        if (keyboardInvalid || cached === empty) {
            cached = KeyboardFocusEffect(isVisible, isFocused, view, focusHandle, keyboardController, null)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffectPair(visibleKey, focusedKey, cached as (Any?, Any?) -> Any?, impl)
        // Three session flows feed gesture, paste and bell decisions below.
        val mouseModeState = collectAsState(session.mouseModeFlow, impl, 0)
        val bracketedPasteState = collectAsState(session.bracketedPasteFlow, impl, 0)
        val alternateScreenState = collectAsState(session.alternateScreenFlow, impl, 0)
        val mouseModeMessage = stringResource(impl, 2131823110)
        // The bell effect relaunches when any of these four values changes.
        val bellKeys = arrayOf<Any?>(session, isFocused, mouseModeState.value as Boolean, mouseModeHint)
        val hintBits = dirty1 and 0x380000
        // Also rebuilt when the mouse-mode hint message string changes, so a locale change is
        // picked up.
        val bellInvalid = (focusedBits == 2048) or impl.changed(mouseModeState) or (hintBits == 1048576) or
            impl.changedInstance(context) or impl.changed(mouseModeMessage)
        cached = impl.rememberedValue()
        if (bellInvalid || cached === empty) {
            cached = BellEffect(isFocused, mouseModeHint, context, mouseModeMessage, mouseModeState, null)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffectKeys(bellKeys, cached as (Any?, Any?) -> Any?, impl)
        val mouseMode = mouseModeState.value as Boolean
        val alternateScreen = alternateScreenState.value as Boolean
        // Uses equality on the session here, unlike other places that use identity.
        val sessionOrFocusChanged = (focusedBits == 2048) or
            (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changed(session))
        // The gesture callback is rebuilt on changes to mouse mode, focus, session, alternate
        // screen, the hint, scroll gestures or gestures enabled.
        val gestureInvalid = impl.changed(mouseMode) or sessionOrFocusChanged or impl.changed(alternateScreen) or
            (hintBits == 1048576) or ((dirty1 and 0x1c00000) == 8388608) or ((dirty1 and 0xe000000) == 67108864)
        cached = impl.rememberedValue()
        if (gestureInvalid || cached === empty) {
            val currentMouseMode = mouseModeState.value as Boolean
            val currentAlternateScreen = alternateScreenState.value as Boolean
            val scrollUp = SessionLambda(session, 0.toByte())
            val scrollDown = SessionLambda(session, 1.toByte())
            val startGesture = GestureStartAction(isFocused, onGestureStart, 3.toByte())
            val sendBytes = session.sendBytes
            // No callback is made when mouse mode, the alternate screen and gestures are all off;
            // for example, a plain shell with gestures disabled gets null, and the content then
            // installs no custom gestures.
            cached = if (!currentMouseMode && !currentAlternateScreen && !gesturesEnabled) {
                null
            } else {
                // The handler gets the send function for mouse reports, scroll lambdas built on
                // the session, and the scope for async work.
                TerminalGestureHandler(
                    currentMouseMode, mouseModeHint, sendBytes, scrollGestures, gesturesEnabled, scrollUp,
                    currentAlternateScreen, scrollDown, startGesture, coroutineScope,
                )
            }
            impl.updateRememberedValue(cached)
        }
        val gestureCallback = cached as TerminalGestureCallback?
        val clipboardLocal = LocalClipboardManager
        // The clipboard local is read before the override below, so the wrapper wraps the outer
        // clipboard.
        val clipboardAccess = impl.consume(clipboardLocal) as androidx.compose.ui.platform.ClipboardManager
        val clipboardInvalid = (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changed(session)) or impl.changed(clipboardAccess)
        cached = impl.rememberedValue()
        if (clipboardInvalid || cached === empty) {
            // The wrapper passes clipboard access through a session lambda and two actions on the
            // selection state, so copy and paste inside the pane act on this session.
            cached = TerminalClipboard(
                clipboardAccess, SessionLambda(session, 2.toByte()), StateAction(selectionState, 27.toByte()),
                StateAction(selectionState, 26.toByte()),
            )
            impl.updateRememberedValue(cached)
        }
        val terminalClipboard = cached as TerminalClipboard
        var activeTheme = session.themeOverride
        if (activeTheme == null) {
            activeTheme = theme
        }
        // System themes take colours from the app colour scheme; other themes use their own stored
        // background and foreground.
        val background = if (activeTheme.isSystem()) colors.surface else colorOf(activeTheme.background)
        val foreground = if (activeTheme.isSystem()) colors.onSurface else colorOf(activeTheme.foreground)
        val opacityOverride = session.opacityOverride
        // A per-session opacity overrides the default and is clamped to the range 0 to 1; for
        // example, 1.3 becomes 1.0.
        val opacity = (opacityOverride ?: backgroundOpacity).coerceIn(0.0f, 1.0f)
        val foregroundArgb = toArgb(foreground)
        val backgroundArgb = toArgb(background)
        // The 16-colour palette is rebuilt only when the theme ordinal or the colour scheme
        // changes.
        val paletteInvalid = impl.changed(activeTheme.ordinal) or impl.changed(colors)
        cached = impl.rememberedValue()
        if (paletteInvalid || cached === empty) {
            if (activeTheme.isSystem()) {
                val primary = colors.primary
                val onSurfaceVariant = colors.onSurfaceVariant
                val tertiary = colors.tertiary
                val error = colors.error
                // For system themes, a surface luminance below 0.5 selects the dark table and any
                // other value the light table; both mix scheme colours with fixed ARGB values.
                cached = if (luminance(colors.surface) < 0.5f) {
                    intArrayOf(
                        toArgb(colors.surfaceContainerLowest), toArgb(error), -11751600, -5317, -14575885, -6543440,
                        toArgb(tertiary), toArgb(onSurfaceVariant), toArgb(colors.outlineVariant), argbOf(error), -4589878,
                        -2659, -8211969, -1408772, toArgb(primary), toArgb(colors.surfaceBright),
                    )
                } else {
                    // Light-table entries follow the same layout of 16 slots.
                    intArrayOf(
                        toArgb(colors.inverseSurface), -2937041, -13070788, -278483, -15108398, -8708190, toArgb(tertiary),
                        toArgb(onSurfaceVariant), toArgb(colors.outline), argbOf(colorOf(4292030255L)),
                        argbOf(colorOf(4281896508L)), argbOf(colorOf(4294688813L)), argbOf(colorOf(4279858898L)),
                        argbOf(colorOf(4286259106L)), toArgb(primary), toArgb(ColorValue.White),
                    )
                }
            } else {
                // Custom themes copy exactly 16 entries from the theme palette, converted to Int.
                val palette = IntArray(16)
                for (slot in 0 until 16) {
                    palette[slot] = activeTheme.palette[slot].toInt()
                }
                cached = palette
            }
            impl.updateRememberedValue(cached)
        }
        val palette = cached as IntArray
        // 1048576 in slot 6 means boldAsBright changed; a new palette array or new foreground or
        // background values also rebuild the applier.
        val applierInvalid = ((dirty0 and 0x380000) == 1048576) or impl.changedInstance(palette) or
            impl.changed(foregroundArgb) or impl.changed(backgroundArgb)
        cached = impl.rememberedValue()
        if (applierInvalid || cached === empty) {
            cached = PaletteApplier(boldAsBright, palette, foregroundArgb, backgroundArgb)
            impl.updateRememberedValue(cached)
        }
        val applyPalette = cached as (Any?) -> Any?
        val paletteKeys = arrayOf<Any?>(boldAsBright, foregroundArgb, backgroundArgb, palette, session.emulator)
        // The palette effect relaunches when any key changes, including a new emulator instance on
        // the same session.
        val paletteEffectInvalid = (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session)) or
            impl.changed(applyPalette)
        cached = impl.rememberedValue()
        if (paletteEffectInvalid || cached === empty) {
            cached = ValueEffect(session, applyPalette, null, 9.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffectKeys(paletteKeys, cached as (Any?, Any?) -> Any?, impl)
        val emulator: TerminalEmulator = session.emulator
        val emulatorInvalid = (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session)) or
            impl.changed(applyPalette)
        cached = impl.rememberedValue()
        if (emulatorInvalid || cached === empty) {
            // Built from the session and the applier, so the emulator effect below also receives
            // the current palette function.
            cached = PairCallback(session, applyPalette, 19.toByte())
            impl.updateRememberedValue(cached)
        }
        // EmulatorEffect is given the session's emulator and this callback.
        EmulatorEffect(emulator, null, cached as (Any?) -> Any?, impl, 0)
        // The paste action changes with the clipboard, the session or the bracketed-paste state,
        // so pasting uses the current mode.
        val pasteInvalid = impl.changedInstance(clipboardAccess) or
            (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session)) or
            impl.changed(bracketedPasteState)
        cached = impl.rememberedValue()
        if (pasteInvalid || cached === empty) {
            cached = TripleAction(clipboardAccess, session, bracketedPasteState, 12.toByte())
            impl.updateRememberedValue(cached)
        }
        val paste = cached as () -> Unit
        // Long-press paste is wired only when enabled; the plain paste action is passed separately
        // as well.
        val longPressPaste = if (pasteOnLongPress) paste else null
        val rootModifier = FillMaxSizeModifier
        // The root box aligns children to the top start and fills the pane.
        val rootPolicy = boxMeasurePolicy(TopStartAlignment, false)
        val rootHash = impl.compoundKeyHash.hashCode()
        val rootLocals = impl.currentCompositionLocalMap()
        val rootMaterialized = materializeModifier(impl, rootModifier)
        impl.startReusableNode()
        val constructor = NodeConstructor
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = SetMeasurePolicy
        updaterSet(impl, setPolicy, rootPolicy)
        val setLocals = SetCompositionLocalMap
        updaterSet(impl, setLocals, rootLocals)
        val setHash = SetCompositeKeyHash
        updaterSet(impl, setHash, rootHash)
        updaterInitKeyHash(impl)
        val setModifier = SetModifier
        updaterSet(impl, setModifier, rootMaterialized)
        // Replaces LocalClipboardManager with the session-aware wrapper for everything inside the
        // pane content.
        CompositionLocalProvider(
            clipboardLocal.provides(terminalClipboard),
            rememberComposableLambda(
                1582714920,
                TerminalPaneContent(
                    session, background, opacity, scrollback, fontSize, keyboardAlwaysShown, isFocused, isVisible,
                    keyboardToken, showScrollbar, gesturesEnabled, mouseModeHint, typeface, mode, foreground, focusHandle,
                    onFocus, view, keyboardController, manager, selectionControllers, viewModel, context, copyLabel,
                    pasteLabel, composeControllers, selectionGestures, gestureCallback, longPressPaste, paste,
                    gestureConfig, vibrate, mouseModeState, alternateScreenState, selectionState, composeState,
                ),
                impl,
            ),
            impl, 48,
        )
        val columnAlignment = CenterHorizontallyAlignment
        val overlayAlignment = TopCenterAlignment
        // The overlay column is aligned to the top centre of the root box.
        val overlayModifier = BoxScopeInstance.align(Modifier, overlayAlignment)
        val columnPolicy = columnMeasurePolicy(ArrangementTop, columnAlignment, impl, 48)
        val columnHash = impl.compoundKeyHash.hashCode()
        val columnLocals = impl.currentCompositionLocalMap()
        val columnMaterialized = materializeModifier(impl, overlayModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        updaterSet(impl, setPolicy, columnPolicy)
        updaterSet(impl, setLocals, columnLocals)
        // Writes the key hash only when it differs.
        setCompositeKeyHashIfChanged(columnHash, impl, setHash, impl)
        updaterSet(impl, setModifier, columnMaterialized)
        // The size overlay reads the session's own size flow.
        NumberOverlay(session.sizeOverlayFlow, null, impl, 0)
        val noticeFlow = session.noticeFlow
        val viewModelBits = dirty0 and 0xe
        // Lambda, so the identity check runs when it is evaluated.
        val viewModelInvalid = { viewModelBits == 4 || (dirty0 and 8) != 0 && impl.changedInstance(viewModel) }
        val noticeInvalid = (if (sessionChangedBits != 32 && ((dirty0 and 0x40) == 0 || !impl.changedInstance(session))) false else true) or
            viewModelInvalid()
        cached = impl.rememberedValue()
        if (noticeInvalid || cached === empty) {
            cached = SessionCallback(viewModel, session, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        // The notice banner's click goes to SessionCallback tag 1 with the view model and session.
        NoticeBanner(noticeFlow, cached as () -> Unit, null, impl, 0)
        val promptFlow = session.promptFlow
        val acceptInvalid = viewModelInvalid() or
            (if (sessionChangedBits != 32 && ((dirty0 and 0x40) == 0 || !impl.changedInstance(session))) false else true)
        cached = impl.rememberedValue()
        if (acceptInvalid || cached === empty) {
            cached = SessionCallback(viewModel, session, 2.toByte())
            impl.updateRememberedValue(cached)
        }
        val onAccept = cached as () -> Unit
        // 131072 in slot 5 of the third word means hostId changed; the open action is then rebuilt
        // with it.
        val openInvalid = viewModelInvalid() or impl.changedInstance(view) or ((dirty2 and 0x70000) == 131072)
        cached = impl.rememberedValue()
        if (openInvalid || cached === empty) {
            cached = ViewAction(viewModel, view, hostId, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        val onOpen = cached as () -> Unit
        val declineInvalid = viewModelInvalid() or
            (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session))
        cached = impl.rememberedValue()
        if (declineInvalid || cached === empty) {
            cached = SessionCallback(viewModel, session, 3.toByte())
            impl.updateRememberedValue(cached)
        }
        // The prompt banner is enabled by composeMode; shr 9 and 0x70 moves composeMode's slot
        // into the banner's enabled slot.
        PromptBanner(promptFlow, composeMode, onAccept, onOpen, cached as () -> Unit, null, impl, dirty2 shr 9 and 0x70)
        // Two node ends: first the overlay column, then the root box.
        impl.end(true)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block carries all arguments and the three flag words.
        scope.block = TerminalPaneRestart(
            viewModel, session, isVisible, isFocused, onFocus, theme, boldAsBright, backgroundOpacity, scrollback,
            fontSize, typeface, mode, keyboardAlwaysShown, selectionGestures, keyboardToken, showScrollbar,
            mouseModeHint, scrollGestures, gesturesEnabled, onGestureStart, pasteOnLongPress, gestureConfig, vibrate,
            manager, composeMode, hostId, copyLabel, pasteLabel, focusHandles, selectionControllers,
            composeControllers, changed, changed1, changed2,
        )
    }
}

/**
 * Top-level terminal screen. It resolves the view model, collects its flows and runs many launched
 * and disposable effects, for window insets, fullscreen, keep-screen-on, IME tracking, messages
 * and startup arguments. It registers activity launchers for import, save, picture, document and
 * permission. Dialogs appear when their request flows hold values. The column shows either a
 * new-session button or the tab bar, one or two panes, the floating button, the key bar, the
 * toggle bar and notes.
 */
fun TerminalScreen(
    hostId: String?,
    connectionUri: String?,
    commandText: String?,
    commandTitle: String?,
    isVisible: Boolean,
    modifier: Modifier,
    fontSize: Int,
    scrollback: Int,
    fontPath: String?,
    keyBarConfig: KeyBarConfig,
    keyBarMode: KeyBarMode?,
    keyBarStyle: KeyBarStyle?,
    vibrateOnKey: Boolean,
    keyBarLayout: KeyBarLayout?,
    keyBarSize: KeyBarSize?,
    buttonCorner: ButtonCorner?,
    onButtonMoved: (Any?) -> Any?,
    barHeight: Int,
    compactTabs: Boolean,
    tabNumbers: Boolean,
    keepScreenOn: Boolean,
    keyboardAlwaysShown: Boolean,
    selectionGestures: Boolean,
    mouseModeHint: Boolean,
    scrollGestures: Boolean,
    vibrate: Boolean,
    basicGestures: Boolean,
    onBasicGesturesToggle: () -> Unit,
    disableGestures: Boolean,
    onGesturesToggle: () -> Unit,
    customGestures: CustomGestureSettings?,
    pasteOnLongPress: Boolean,
    showScrollbar: Boolean,
    showTabBar: Boolean,
    onWindowInsets: (Any?) -> Any?,
    onNewSession: () -> Unit,
    onConnect: HostConnectCallback,
    onSelectionChange: (Any?) -> Any?,
    onGesturesAvailable: (Any?) -> Any?,
    onTransparencyChange: (Any?) -> Any?,
    onStatusBarColor: (Any?) -> Any?,
    onCtrlToggle: (Any?) -> Any?,
    onKeyBarAction: (Any?) -> Any?,
    customKeys: List<*>,
    onCustomKey: (Any?) -> Any?,
    onEditKeys: () -> Unit,
    onImportDone: () -> Unit,
    viewModel: TerminalViewModel?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-1820594316)
    // Fifty arguments need five flag words; this one covers hostId through keyBarConfig.
    val dirty0 = changed or (if (impl.changed(hostId)) 4 else 2) or (if (impl.changed(connectionUri)) 32 else 16) or
        (if (impl.changed(commandText)) 256 else 128) or (if (impl.changed(commandTitle)) 2048 else 1024) or
        (if (impl.changed(isVisible)) 16384 else 8192) or (if (impl.changed(modifier)) 131072 else 65536) or
        (if (impl.changed(fontSize)) 1048576 else 524288) or (if (impl.changed(scrollback)) 8388608 else 4194304) or
        (if (impl.changed(fontPath)) 67108864 else 33554432) or (if (impl.changedInstance(keyBarConfig)) 536870912 else 268435456)
    // Nullable enums are compared by ordinal, with -1 for null, so null and the first constant
    // stay distinct.
    val dirty1 = (if (impl.changed(keyBarMode?.ordinal ?: -1)) 4 else 2) or
        (if (impl.changed(keyBarStyle?.ordinal ?: -1)) 32 else 16) or (if (impl.changed(vibrateOnKey)) 256 else 128) or
        (if (impl.changed(keyBarLayout?.ordinal ?: -1)) 2048 else 1024) or
        (if (impl.changed(keyBarSize?.ordinal ?: -1)) 16384 else 8192) or
        (if (impl.changed(buttonCorner?.ordinal ?: -1)) 131072 else 65536) or
        (if (impl.changedInstance(onButtonMoved)) 1048576 else 524288) or (if (impl.changed(barHeight)) 8388608 else 4194304) or
        (if (impl.changed(compactTabs)) 67108864 else 33554432) or (if (impl.changed(tabNumbers)) 536870912 else 268435456)
    // The inverted test on onBasicGesturesToggle yields the same 4 or 8 value as the other slots.
    val dirty2 = (if (impl.changed(keepScreenOn)) 4 else 2) or (if (impl.changed(keyboardAlwaysShown)) 32 else 16) or
        (if (impl.changed(selectionGestures)) 256 else 128) or (if (impl.changed(mouseModeHint)) 2048 else 1024) or
        (if (impl.changed(scrollGestures)) 16384 else 8192) or (if (impl.changed(vibrate)) 131072 else 65536) or
        (if (impl.changed(basicGestures)) 1048576 else 524288) or
        (if (!impl.changedInstance(onBasicGesturesToggle)) 4194304 else 8388608) or
        (if (impl.changed(disableGestures)) 67108864 else 33554432) or
        (if (impl.changedInstance(onGesturesToggle)) 536870912 else 268435456)
    // The constant bits preset the slots of callbacks that are not compared here.
    val dirty3 = 0x36c06000 or (if (impl.changed(customGestures)) 4 else 2) or (if (impl.changed(pasteOnLongPress)) 32 else 16) or
        (if (impl.changed(showScrollbar)) 256 else 128) or (if (impl.changed(showTabBar)) 2048 else 1024) or
        (if (impl.changedInstance(onNewSession)) 131072 else 65536) or (if (impl.changedInstance(onConnect)) 1048576 else 524288)
    // Slots 0 and 1 are preset, and 0x400000 presets the view model's slot.
    val dirty4 = 0x36 or (if (impl.changedInstance(onKeyBarAction)) 256 else 128) or (if (impl.changed(customKeys)) 2048 else 1024) or
        (if (impl.changedInstance(onCustomKey)) 16384 else 8192) or (if (impl.changedInstance(onEditKeys)) 131072 else 65536) or
        (if (impl.changedInstance(onImportDone)) 1048576 else 524288) or 0x400000
    // Holds the view model that the restart block will receive.
    val usedViewModel: TerminalViewModel?
    if (impl.shouldExecute(
            dirty0 and 1,
            (dirty0 and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x12492493) != 306783378 ||
                (dirty4 and 0x492493) != 4793490,
        )
    ) {
        // The view model is resolved in a defaults group, so restarts can skip the lookup.
        impl.startDefaults()
        val vm: TerminalViewModel
        val dirtyDefaults: Int
        // A restart with valid defaults reuses the stored view model argument.
        if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd()
            // On this path the argument must be non-null, or the !! throws.
            vm = viewModel!!
            // Clearing 0x1c00000 resets the view model's slot, since its value was not supplied by
            // the caller.
            dirtyDefaults = dirty4 and 0x1c00000.inv()
        } else {
            // Otherwise the view model is always obtained from the current store owner.
            val owner = currentViewModelStoreOwner(impl)
            if (owner == null) {
                // With no owner the function throws through throwIllegalState; the return follows
                // it.
                throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factory = rememberViewModelFactory(defaultFactoryOwner(owner), impl)
            val extras = defaultCreationExtras(owner)
            // The default factory and creation extras from the owner are used, giving the owner's
            // shared instance.
            vm = resolveViewModel(TerminalViewModel::class, owner, factory, extras, impl) as TerminalViewModel
            dirtyDefaults = dirty4 and 0x1c00000.inv()
        }
        impl.endDefaults()
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        // The Ctrl latch starts off and is toggled by the key bar's Ctrl action.
        val ctrlLatched = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = StateInitializer(24.toByte())
            impl.updateRememberedValue(cached)
        }
        // Fullscreen is kept in saveable state, so it survives recreation such as rotation.
        val fullscreenState = rememberSaveable(arrayOf(), cached as () -> Unit, impl, 48) as MutableState<Any?>
        val view = impl.consume(LocalView) as View
        val viewContext = view.context
        // findWindow may return null; the effects below receive it as is.
        val window: Window? = findWindow(viewContext)
        val fullscreenKey: Boolean = fullscreenState.value as Boolean
        // The window effect is rebuilt when the fullscreen state object, the window or the view
        // changes.
        val windowInvalid = impl.changed(fullscreenState) or impl.changedInstance(window) or impl.changedInstance(view)
        cached = impl.rememberedValue()
        if (windowInvalid || cached === empty) {
            cached = WindowEffect(onWindowInsets, window, view, fullscreenState, null, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        // Relaunches on each fullscreen change.
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, fullscreenKey)
        val windowDisposeInvalid = impl.changed(fullscreenState) or impl.changedInstance(window) or impl.changedInstance(view)
        cached = impl.rememberedValue()
        if (windowDisposeInvalid || cached === empty) {
            cached = WindowDisposable(window, view, onWindowInsets, fullscreenState, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        // Keyed on Unit, so it is set up once and disposed only when the screen leaves the
        // composition.
        DisposableEffect(Unit, cached as (Any?) -> Any?, impl)
        val isFullscreen = fullscreenState.value as Boolean
        val fullscreenChanged = impl.changed(fullscreenState)
        cached = impl.rememberedValue()
        if (fullscreenChanged || cached === empty) {
            cached = ToggleAction(fullscreenState, 0.toByte())
            impl.updateRememberedValue(cached)
        }
        // Back is intercepted only while fullscreen, and ToggleAction then leaves fullscreen.
        BackHandler(isFullscreen, cached as () -> Unit, impl, 0, 0)
        // Collected flows drive most of the layout below.
        val sessionsState = collectAsState(vm.sessions, impl, 0)
        val indexState = collectAsState(vm.currentIndex, impl, 0)
        val layoutState = collectAsState(vm.layoutState, impl, 0)
        val arrowKeysState = collectAsState(vm.showArrowKeys, impl, 0)
        val functionKeysState = collectAsState(vm.showFunctionKeys, impl, 0)
        val modifierKeysState = collectAsState(vm.showModifierKeys, impl, 0)
        val navigationKeysState = collectAsState(vm.showNavigationKeys, impl, 0)
        val barScaleState = collectAsState(vm.barScale, impl, 0)
        val gesturesEnabledState = collectAsState(vm.gesturesEnabled, impl, 0)
        val ambiwidthState = collectAsState(vm.ambiwidthSetting, impl, 0)
        // The mode is recomputed only when the setting's ordinal changes.
        val ambiwidthChanged = impl.changed((ambiwidthState.value as AmbiwidthSetting).ordinal)
        cached = impl.rememberedValue()
        if (ambiwidthChanged || cached === empty) {
            // Setting ordinals 0 to 3 map to NARROW, AUTO_NARROW, WIDE and AUTO_WIDE; any other
            // ordinal throws.
            cached = when ((ambiwidthState.value as AmbiwidthSetting).ordinal) {
                0 -> AmbiwidthMode.NARROW
                1 -> AmbiwidthMode.AUTO_NARROW
                2 -> AmbiwidthMode.WIDE
                3 -> AmbiwidthMode.AUTO_WIDE
                else -> throw NoWhenBranchMatchedException()
            }
            impl.updateRememberedValue(cached)
        }
        val ambiwidthMode = cached as AmbiwidthMode
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        val gestureActive = cached as MutableState<Any?>
        val gesturesKey: Boolean = gesturesEnabledState.value as Boolean
        val noSessionsKey: Boolean = (sessionsState.value as List<*>).isEmpty()
        val gesturesInvalid = impl.changed(gesturesEnabledState) or impl.changed(sessionsState)
        cached = impl.rememberedValue()
        if (gesturesInvalid || cached === empty) {
            // Reports gesture availability from both the enabled flag and the session list.
            cached = EffectBlock(onGesturesAvailable, gesturesEnabledState, sessionsState, null, 17.toByte())
            impl.updateRememberedValue(cached)
        }
        // Keyed on gestures enabled and on whether the list is empty, so a count change from 3 to
        // 2 does not relaunch.
        LaunchedEffectPair(gesturesKey, noSessionsKey, cached as (Any?, Any?) -> Any?, impl)
        val darkTheme = isSystemInDarkTheme(impl)
        val darkKey: Boolean = darkTheme
        val darkInvalid = impl.changedInstance(vm) or impl.changed(darkTheme)
        cached = impl.rememberedValue()
        if (darkInvalid || cached === empty) {
            // The dark-theme effect relaunches when the system switches between dark and light.
            cached = FlagEffect(vm, darkTheme, null)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, darkKey)
        val themeState = collectAsState(vm.defaultTheme, impl, 0)
        val boldAsBrightState = collectAsState(vm.boldAsBright, impl, 0)
        val tabScrollState = collectAsState(vm.tabScroll, impl, 0)
        val immersiveState = collectAsState(vm.immersiveMode, impl, 0)
        val promptState = collectAsState(vm.pendingPrompt, impl, 0)
        val tabOrderState = collectAsState(vm.tabOrder, impl, 0)
        val toastState = collectAsState(vm.toastMessage, impl, 0)
        val keyPromptState = collectAsState(vm.keyPrompt, impl, 0)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        // Holds connection parameters waiting for confirmation; the dialog shows while it is
        // non-null.
        val pendingParams = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        // Upload progress flag, set by the local upload action and shown by the key bar.
        val isUploading = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = rememberCoroutineScopeImpl(impl)
            impl.updateRememberedValue(cached)
        }
        val coroutineScope = cached as CoroutineScope
        val localContext = impl.consume(LocalContext) as Context
        val toastKey = toastState.value as String?
        val toastInvalid = impl.changed(toastState) or impl.changedInstance(localContext) or impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (toastInvalid || cached === empty) {
            // The toast effect relaunches when the message changes; the same message twice in a
            // row does not relaunch it.
            cached = EffectBlock(toastState, localContext, vm, null, 18.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, toastKey)
        // Contracts are built by a shared factory chosen by tag.
        val importContract = ActivityContract(3.toByte())
        // onImportDone's slot is slot 6 of the fifth word; 1048576 means it changed.
        val importDoneBits = dirtyDefaults and 0x380000
        val importInvalid = impl.changedInstance(vm) or (importDoneBits == 1048576)
        cached = impl.rememberedValue()
        if (importInvalid || cached === empty) {
            cached = PairCallback(vm, onImportDone, 20.toByte())
            impl.updateRememberedValue(cached)
        }
        // Import results go to the view model and then to onImportDone.
        val importLauncher = rememberLauncherForResult(importContract, cached as (Any?) -> Any?, impl, 0)
        val fileContract = ActivityContract(7.toByte())
        val fileInvalid = impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (fileInvalid || cached === empty) {
            cached = ViewModelCallback(vm, 4.toByte())
            impl.updateRememberedValue(cached)
        }
        val fileLauncher = rememberLauncherForResult(fileContract, cached as (Any?) -> Any?, impl, 0)
        val fileChooserTitle = stringResource(impl, 2131823095)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        val showSourceChooser = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        // The scan target is filled by the chooser and read by the document callback.
        val scanTarget = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = ScanLauncherState()
            impl.updateRememberedValue(cached)
        }
        // Scanner state shared by the chooser, the picture callback and the permission callback.
        val scanner = cached as ScanLauncherState
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = StateInitializer(25.toByte())
            impl.updateRememberedValue(cached)
        }
        // The notes visibility flag is saveable.
        val showNotes = rememberSaveable(arrayOf(), cached as () -> Unit, impl, 48) as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = StateInitializer(26.toByte())
            impl.updateRememberedValue(cached)
        }
        // Saveable map of notes keyed by session id.
        val notesBySession = rememberSaveable(arrayOf(), cached as () -> Unit, impl, 48) as MutableState<Any?>
        val pictureContract = ActivityContract(8.toByte())
        val pictureInvalid = impl.changedInstance(scanner) or impl.changedInstance(vm) or (importDoneBits == 1048576)
        cached = impl.rememberedValue()
        if (pictureInvalid || cached === empty) {
            // Picture results go through the scanner, the view model and onImportDone.
            cached = TripleCallback(scanner, vm, onImportDone, 21.toByte())
            impl.updateRememberedValue(cached)
        }
        val pictureLauncher = rememberLauncherForResult(pictureContract, cached as (Any?) -> Any?, impl, 0)
        val documentContract = ActivityContract(4.toByte())
        val documentInvalid = impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (documentInvalid || cached === empty) {
            cached = PairCallback(vm, scanTarget, 21.toByte())
            impl.updateRememberedValue(cached)
        }
        val documentLauncher = rememberLauncherForResult(documentContract, cached as (Any?) -> Any?, impl, 0)
        // One format string is shared by the error and info message effects.
        val messageFormat = stringResource(impl, 2131823127)
        val errorState = collectAsState(vm.errorMessage, impl, 0)
        val errorKey = errorState.value as String?
        val errorInvalid = impl.changed(errorState) or impl.changedInstance(vm) or impl.changed(messageFormat)
        cached = impl.rememberedValue()
        if (errorInvalid || cached === empty) {
            // MessageEffect tag 0 handles errors and tag 1 handles info, each relaunching when its
            // message changes.
            cached = MessageEffect(vm, messageFormat, errorState, null, 0.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, errorKey)
        val infoState = collectAsState(vm.infoMessage, impl, 0)
        val infoKey = infoState.value as String?
        val infoInvalid = impl.changed(infoState) or impl.changedInstance(vm) or impl.changed(messageFormat)
        cached = impl.rememberedValue()
        if (infoInvalid || cached === empty) {
            cached = MessageEffect(vm, messageFormat, infoState, null, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, infoKey)
        // Text shown when no camera app can handle the capture.
        val cameraMissingText = stringResource(impl, 2131823149)
        val copyLabel = stringResource(impl, 2131823107)
        val pasteLabel = stringResource(impl, 2131823108)
        val uploadLabel = stringResource(impl, 2131823109)
        val permissionContract = ActivityContract(6.toByte())
        val permissionInvalid = impl.changedInstance(scanner) or impl.changedInstance(localContext) or
            impl.changedInstance(pictureLauncher) or impl.changed(cameraMissingText)
        cached = impl.rememberedValue()
        if (permissionInvalid || cached === empty) {
            // The permission result callback resumes the scan parked by launchCameraScan, using
            // the same scanner and picture launcher.
            cached = CameraPicker(scanner, pictureLauncher, localContext, cameraMissingText, 27.toByte())
            impl.updateRememberedValue(cached)
        }
        // Registered before the chooser so the chooser can receive it.
        val permissionLauncher = rememberLauncherForResult(permissionContract, cached as (Any?) -> Any?, impl, 0)
        // The image source chooser shows while its flag is true; dismissing flips the flag back.
        if (showSourceChooser.value as Boolean) {
            impl.startReplaceGroup(-456754946)
            cached = impl.rememberedValue()
            if (cached === empty) {
                cached = ToggleAction(showSourceChooser, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            val onChooserDismiss = cached as () -> Unit
            val chooserInvalid = impl.changedInstance(importLauncher) or impl.changedInstance(localContext) or
                impl.changedInstance(scanner) or impl.changedInstance(pictureLauncher) or
                impl.changedInstance(permissionLauncher) or impl.changed(cameraMissingText) or
                impl.changedInstance(documentLauncher)
            cached = impl.rememberedValue()
            if (chooserInvalid || cached === empty) {
                // The select callback receives every launcher, so each choice can start its own
                // flow.
                cached = SourceChooserSelect(
                    importLauncher, showSourceChooser, localContext, scanner, pictureLauncher, permissionLauncher,
                    cameraMissingText, documentLauncher, scanTarget,
                )
                impl.updateRememberedValue(cached)
            }
            // The flags come first in this chooser's call.
            ImageSourceChooser(6, impl, onChooserDismiss, cached as (Any?) -> Any?)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-455632498)
            impl.endReplaceGroup()
        }
        // Slot 8 of the first word is fontPath; 67108864 means it changed, and the typeface is
        // then reloaded.
        val fontPathChanged = (dirty0 and 0xe000000) == 67108864
        cached = impl.rememberedValue()
        if (fontPathChanged || cached === empty) {
            var loaded: Typeface? = null
            if (fontPath != null) {
                // runCatching turns a missing or invalid font file into null.
                loaded = runCatching { Typeface.createFromFile(fontPath) }.getOrNull()
            }
            if (loaded == null) {
                // Fallback order: the file font, then the bundled terminal font, then MONOSPACE.
                loaded = loadTerminalFont(localContext) ?: Typeface.MONOSPACE
            }
            cached = loaded
            // Profiling runs once for each typeface load.
            FontWidthProfiler.profile(loaded!!)
            impl.updateRememberedValue(cached)
        }
        val typeface = cached as Typeface
        val keepOnKey: Boolean = keepScreenOn
        val visibleKey: Boolean = isVisible
        val visibleBits = dirty0 and 0xe000
        // The keep-screen-on effect is rebuilt when the view, keepScreenOn or isVisible changes.
        val keepInvalid = impl.changedInstance(view) or ((dirty2 and 0xe) == 4) or (visibleBits == 16384)
        cached = impl.rememberedValue()
        if (keepInvalid || cached === empty) {
            cached = KeepScreenOnEffect(view, keepScreenOn, isVisible, 1.toByte())
            impl.updateRememberedValue(cached)
        }
        val keepScreenOnEffect = cached as (Any?) -> Any?
        val shifted2 = dirty2 shl 3
        val shifted0 = dirty0 shr 6
        // Keyed on the view, keepScreenOn and isVisible together.
        DisposableEffectTriple(view, keepOnKey, visibleKey, keepScreenOnEffect, impl)
        val immersive = immersiveState.value as Boolean
        val immersiveBits = shifted0 and 0x380
        // Rebuilt when onNewSession, the immersive flag or the view model changes.
        val immersiveInvalid = ((dirty3 and 0x70000) == 131072) or impl.changed(immersiveState) or impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (immersiveInvalid || cached === empty) {
            cached = EffectBlock(onNewSession, vm, immersiveState, null, 19.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, immersive)
        val keyboardController = impl.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController
        val configuration = impl.consume(LocalConfiguration) as Configuration
        // A width of 600dp or more counts as a wide screen.
        val isWideScreen = configuration.screenWidthDp >= 600
        // The layout mode depends on the stored layout and the screen width.
        val layoutMode = resolveLayoutMode(layoutState.value as LayoutMode, configuration.screenWidthDp)
        // A hardware keyboard counts when keyboard is not KEYBOARD_NOKEYS (1) and
        // hardKeyboardHidden is HARDKEYBOARDHIDDEN_NO (1).
        val hasHardwareKeyboard = configuration.keyboard != 1 && configuration.hardKeyboardHidden == 1
        val visibleKey2: Boolean = isVisible
        val hardwareKey: Boolean = hasHardwareKeyboard
        val alwaysShownKey: Boolean = keyboardAlwaysShown
        // The keyboard effect is rebuilt on changes to the view, visibility, sessions, hardware
        // keyboard, the always-shown setting or the controller.
        val keyboardInvalid = impl.changedInstance(view) or (visibleBits == 16384) or impl.changed(sessionsState) or
            impl.changed(hasHardwareKeyboard) or ((dirty2 and 0x70) == 32) or impl.changedInstance(keyboardController)
        cached = impl.rememberedValue()
        if (keyboardInvalid || cached === empty) {
            cached = KeyboardEffect(view, isVisible, hasHardwareKeyboard, keyboardAlwaysShown, keyboardController, sessionsState, null)
            impl.updateRememberedValue(cached)
        }
        val visibilityBits = dirty0 shr 12 and 0xe
        val shiftedBits = shifted2 and 0x380
        LaunchedEffectTriple(visibleKey2, hardwareKey, alwaysShownKey, cached as (Any?, Any?) -> Any?, impl)
        val insetCache: WeakHashMap<*, *> = InsetsHolder.viewMap
        // IME visibility comes from the current window insets.
        val imeVisible = currentInsets(impl).ime.visibleState.value as Boolean
        val imeVisibleFlag: Boolean = imeVisible
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Last IME visibility seen by the tracker, seeded from the current value.
            cached = mutableStateOf(imeVisible)
            impl.updateRememberedValue(cached)
        }
        val lastImeVisible = cached as MutableState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Time of the last IME visibility change, starting at 0.
            cached = mutableLongStateOf(0L)
            impl.updateRememberedValue(cached)
        }
        val imeChangeTime = cached as MutableLongState
        val imeChanged = impl.changed(imeVisibleFlag)
        cached = impl.rememberedValue()
        if (imeChanged || cached === empty) {
            // ImeTracker relaunches on each visibility flip and updates both states.
            cached = ImeTracker(imeVisibleFlag, lastImeVisible, imeChangeTime, null)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, imeVisible)
        // Updated states let long-lived handlers read the current values without restarting.
        val imeState = rememberUpdatedState(imeVisible, impl)
        val imeTimeState = rememberUpdatedState(imeChangeTime.longValue, impl)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = StateInitializer(27.toByte())
            impl.updateRememberedValue(cached)
        }
        val keyboardRequested = rememberSaveable(arrayOf(), cached as () -> Unit, impl, 48) as MutableState<Any?>
        cached = impl.rememberedValue()
        // Token incremented to ask panes to refocus or request the keyboard.
        val keyboardTokenState = (if (cached === empty) newIntState(0, impl) else cached) as MutableIntState
        val selectedIndex: Int = (indexState.value as Number).toInt()
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Created once, it relaunches when the selected index changes.
            cached = IndexEffect(keyboardTokenState, null, 25.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, selectedIndex)
        val visibleKey3: Boolean = isVisible
        val hardwareKey2: Boolean = hasHardwareKeyboard
        val insetsInvalid = impl.changed(keyboardRequested) or (visibleBits == 16384) or impl.changed(hasHardwareKeyboard) or
            impl.changedInstance(view) or impl.changed(imeTimeState) or impl.changed(imeState)
        cached = impl.rememberedValue()
        if (insetsInvalid || cached === empty) {
            // The insets handler reads the requested flag, the token, the IME time and the IME
            // state.
            cached = KeyboardInsetsHandler(isVisible, hasHardwareKeyboard, view, keyboardRequested, keyboardTokenState, imeTimeState, imeState)
            impl.updateRememberedValue(cached)
        }
        KeyboardInsetsEffect(visibleKey3, hardwareKey2, null, cached as (Any?) -> Any?, impl, visibilityBits)
        // Each startup argument gets its own effect, keyed on that argument.
        val hostInvalid = ((dirty0 and 0xe) == 4) or impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (hostInvalid || cached === empty) {
            cached = ArgumentEffect(0.toByte(), null, vm, hostId)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, hostId)
        // Keyed on the connection URI.
        val uriInvalid = ((dirty0 and 0x70) == 32) or impl.changedInstance(vm)
        cached = impl.rememberedValue()
        if (uriInvalid || cached === empty) {
            cached = ArgumentEffect(1.toByte(), null, vm, connectionUri)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, connectionUri)
        // Rebuilt when the command text or title changes; relaunched only on text changes.
        val commandInvalid = ((dirty0 and 0x380) == 256) or impl.changedInstance(vm) or ((dirty0 and 0x1c00) == 2048)
        cached = impl.rememberedValue()
        if (commandInvalid || cached === empty) {
            cached = EffectBlock(20.toByte(), null, vm, commandTitle, commandText)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, commandText)
        // Pending parameters decide whether the connection dialog shows.
        val params = pendingParams.value as ConnectionParams?
        if (params == null) {
            impl.startReplaceGroup(-443751439)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-443751438)
            val paramsHost = params.host
            val paramsPort = params.port
            val paramsUser = params.user
            val paramsLabel = params.label
            val paramsFlag = params.flag
            val paramsNote = params.note
            // The confirm action is rebuilt when the view model, the parameters or onConnect
            // changes.
            val confirmInvalid = impl.changedInstance(vm) or impl.changedInstance(params) or ((dirty3 and 0x380000) == 1048576)
            cached = impl.rememberedValue()
            if (confirmInvalid || cached === empty) {
                // The confirm action clears pendingParams after calling onConnect.
                cached = ParamsConfirm(vm, params, onConnect, pendingParams)
                impl.updateRememberedValue(cached)
            }
            val onParamsConfirm = cached as ParamsConfirmCallback
            cached = impl.rememberedValue()
            if (cached === empty) {
                cached = StateAction(pendingParams, 10.toByte())
                impl.updateRememberedValue(cached)
            }
            // The dialog fields are seeded from the pending parameters.
            ConnectionParamsDialog(
                paramsHost, paramsPort, paramsUser, paramsLabel, paramsFlag, paramsNote, onParamsConfirm,
                cached as () -> Unit, impl, 12582912,
            )
            impl.endReplaceGroup()
        }
        // An interactive prompt from the view model opens the prompt dialog.
        val prompt = promptState.value as InteractivePrompt?
        if (prompt == null) {
            impl.startReplaceGroup(-442794376)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-442794375)
            // The title is formatted with the prompt's name.
            val promptTitle = formattedStringResource(2131823178, arrayOf<Any?>(prompt.name), impl)
            val promptOptions = prompt.options
            val promptDefault = prompt.defaultValue
            val confirmLabel = stringResource(impl, 2131823114)
            val acceptInvalid = impl.changedInstance(vm) or impl.changedInstance(prompt)
            cached = impl.rememberedValue()
            if (acceptInvalid || cached === empty) {
                cached = PromptAction(vm, prompt, 0.toByte())
                impl.updateRememberedValue(cached)
            }
            val onPromptAccept = cached as (Any?) -> Any?
            val selectInvalid = impl.changedInstance(vm) or impl.changedInstance(prompt)
            cached = impl.rememberedValue()
            if (selectInvalid || cached === empty) {
                cached = PromptAction(vm, prompt, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            val onPromptSelect = cached as (Any?) -> Any?
            val cancelInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (cancelInvalid || cached === empty) {
                cached = ViewModelAction(vm, 0.toByte())
                impl.updateRememberedValue(cached)
            }
            val onPromptCancel = cached as () -> Unit
            val details = prompt.details
            val hasPrimary = details.primary != null
            val hasSecondary = details.secondary != null
            val primaryLabel = stringResource(impl, 2131823106)
            val secondaryLabel = stringResource(impl, 2131823132)
            val editInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (editInvalid || cached === empty) {
                cached = ViewModelCallback(vm, 0.toByte())
                impl.updateRememberedValue(cached)
            }
            val onPromptEdit = cached as (Any?) -> Any?
            val submitInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (submitInvalid || cached === empty) {
                cached = ViewModelSuspendCallback(vm, 0.toByte())
                impl.updateRememberedValue(cached)
            }
            val onPromptSubmit = cached as (Any?, Any?) -> Any?
            val promptHint = prompt.hint
            val extraLabel = stringResource(impl, 2131823125)
            val extraInvalid = impl.changedInstance(vm) or impl.changedInstance(prompt)
            cached = impl.rememberedValue()
            if (extraInvalid || cached === empty) {
                cached = PairAction(vm, prompt, 27.toByte())
                impl.updateRememberedValue(cached)
            }
            PromptDialog(
                promptTitle, promptOptions, promptDefault, confirmLabel, onPromptAccept, onPromptSelect, onPromptCancel,
                null, null, null, hasPrimary, hasSecondary, primaryLabel, secondaryLabel, onPromptEdit, onPromptSubmit,
                promptHint, extraLabel, cached as () -> Unit, stringResource(impl, 2131820974), promptDialogIcon, impl, 0, 896,
            )
            impl.endReplaceGroup()
        }
        val keyPrompt = keyPromptState.value as KeyPrompt?
        if (keyPrompt == null) {
            impl.startReplaceGroup(-440954960)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-440954959)
            val dialogState: KeyDialogState
            // Key prompt subtypes map to dialog states: message, PIN with attempts left, touch
            // with transport, or error.
            if (keyPrompt is KeyPromptMessage) {
                dialogState = KeyMessageState(keyPrompt.message())
            } else if (keyPrompt is KeyPromptPin) {
                dialogState = KeyPinState(keyPrompt.message(), keyPrompt.attemptsLeft)
            } else if (keyPrompt is KeyPromptTouch) {
                // Transport ordinal 0 is USB and 1 is NFC; any other value throws.
                val transport = when (keyPrompt.transport.ordinal) {
                    0 -> KeyTransport.USB
                    1 -> KeyTransport.NFC
                    else -> throw NoWhenBranchMatchedException()
                }
                dialogState = KeyTouchState(transport, keyPrompt.message())
            } else {
                // Any other subtype throws NoWhenBranchMatchedException.
                if (keyPrompt !is KeyPromptError) {
                    throw NoWhenBranchMatchedException()
                }
                // The error state keeps the original prompt.
                dialogState = KeyErrorState(keyPrompt.error, keyPrompt.code, null, keyPrompt)
            }
            val keyDismissInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (keyDismissInvalid || cached === empty) {
                cached = ViewModelAction(vm, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            SecurityKeyDialog(dialogState, cached as () -> Unit, impl, 8)
            impl.endReplaceGroup()
        }
        // A missing session, or one with no theme override, falls back to the default theme.
        val currentSession = (sessionsState.value as List<TerminalSession>).getOrNull((indexState.value as Number).toInt())
        var activeTheme: TerminalTheme? = currentSession?.themeOverride
        // With index out of range, currentSession is null.
        if (currentSession == null || activeTheme == null) {
            activeTheme = themeState.value as TerminalTheme
        }
        val background: Long
        // System themes use scheme colours inside their own groups.
        if (activeTheme.isSystem()) {
            impl.startReplaceGroup(-1538172741)
            background = (impl.consume(LocalColorScheme) as AppColorScheme).surface
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1538172043)
            impl.endReplaceGroup()
            background = colorOf(activeTheme.background)
        }
        val foreground: Long
        if (activeTheme.isSystem()) {
            impl.startReplaceGroup(-1538168259)
            foreground = (impl.consume(LocalColorScheme) as AppColorScheme).onSurface
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1538167499)
            impl.endReplaceGroup()
            foreground = colorOf(activeTheme.foreground)
        }
        impl.consume(LocalColorScheme) as AppColorScheme
        // Default opacity from the view model, overridden per session.
        val opacityState = collectAsState(vm.defaultOpacity, impl, 0)
        val opacitySession = (sessionsState.value as List<TerminalSession>).getOrNull((indexState.value as Number).toInt())
        val sessionOpacity = opacitySession?.opacityOverride
        // A session override wins only when both the session and the override exist.
        val rawOpacity = if (opacitySession != null && sessionOpacity != null) {
            sessionOpacity
        } else {
            (opacityState.value as Number).toFloat()
        }
        // Clamped to the range 0 to 1.
        val opacity = rawOpacity.coerceIn(0.0f, 1.0f)
        // Translucent only while visible and below full opacity.
        val isTranslucent = isVisible && opacity < 1.0f
        val translucentKey: Boolean = isTranslucent
        val translucentChanged = impl.changed(isTranslucent)
        cached = impl.rememberedValue()
        if (translucentChanged || cached === empty) {
            cached = OpacityEffect(onTransparencyChange, isTranslucent, null, 10.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, translucentKey)
        cached = impl.rememberedValue()
        if (cached === empty) {
            // Created once; on disposal it reports back to onTransparencyChange.
            cached = ResetDisposable(onTransparencyChange, 15.toByte())
            impl.updateRememberedValue(cached)
        }
        DisposableEffect(Unit, cached as (Any?) -> Any?, impl)
        // The status bar colour is the background when visible and fully opaque; otherwise null.
        val statusBarColor = if (isVisible && opacity >= 1.0f) ColorValue(background) else null
        val statusBarChanged = impl.changed(statusBarColor)
        cached = impl.rememberedValue()
        if (statusBarChanged || cached === empty) {
            // Relaunches when the status bar colour changes, including to or from null.
            cached = ValueEffect(onStatusBarColor, statusBarColor, null, 10.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, statusBarColor)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = ResetDisposable(onStatusBarColor, 16.toByte())
            impl.updateRememberedValue(cached)
        }
        DisposableEffect(Unit, cached as (Any?) -> Any?, impl)
        // The edit dialog is shown while an edit request is pending.
        val editRequest = collectAsState(vm.editRequest, impl, 0).value as EditRequest?
        if (editRequest == null) {
            impl.startReplaceGroup(-436583371)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-436583370)
            val editDismissInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (editDismissInvalid || cached === empty) {
                cached = ViewModelAction(vm, 2.toByte())
                impl.updateRememberedValue(cached)
            }
            val onEditDismiss = cached as () -> Unit
            val editSaveInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (editSaveInvalid || cached === empty) {
                cached = ViewModelCallback(vm, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            EditValueDialog(editRequest, onEditDismiss, cached as (Any?) -> Any?, impl, 0)
            impl.endReplaceGroup()
        }
        val infoRequest = collectAsState(vm.infoRequest, impl, 0).value as InfoRequest?
        if (infoRequest == null) {
            impl.startReplaceGroup(-436286081)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-436286080)
            val infoDismissInvalid = impl.changedInstance(vm)
            cached = impl.rememberedValue()
            if (infoDismissInvalid || cached === empty) {
                cached = ViewModelAction(vm, 3.toByte())
                impl.updateRememberedValue(cached)
            }
            InfoDialog(infoRequest, cached as () -> Unit, impl, 0)
            impl.endReplaceGroup()
        }
        // The root column fills the screen.
        val screenModifier = fillMaxSize(Modifier)
        val screenPolicy = columnMeasurePolicy(ArrangementTop, StartAlignment, impl, 0)
        val screenHash = currentCompositeKeyHash(impl).hashCode()
        val screenLocals = impl.getCurrentLocalMap()
        val screenMaterialized = materializeModifier(impl, screenModifier)
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(NodeConstructor)
        } else {
            impl.useNode()
        }
        updaterSet(impl, SetMeasurePolicy, screenPolicy)
        updaterSet(impl, SetCompositionLocalMap, screenLocals)
        updaterSet(impl, SetCompositeKeyHash, screenHash)
        updaterInitKeyHash(impl)
        updaterSet(impl, SetModifier, screenMaterialized)
        // With no sessions, only the new-session button is shown.
        if ((sessionsState.value as List<*>).isEmpty()) {
            impl.startReplaceGroup(1415204019)
            // The button background uses the current opacity.
            val buttonBackground = ColorValue.withAlpha(background, opacity)
            // The flags move fontSize, modifier and onNewSession into the button's slots.
            NewSessionButton(
                fontSize, buttonBackground, foreground, modifier, onNewSession, impl,
                (dirty0 shr 18 and 0xe) or (shifted0 and 0x1c00) or (dirty3 shr 3 and 0xe000),
            )
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1418398197)
            // The colour map is rebuilt when the session list changes.
            val colorsInvalid = impl.changed(sessionsState.value)
            cached = impl.rememberedValue()
            if (colorsInvalid || cached === empty) {
                // Keyed by session name, so with duplicate names the later session's colour wins.
                val colorMap = (sessionsState.value as List<TerminalSession>).associate { tab ->
                    val palette = tabColors
                    val size = palette.size
                    val colorIndex = tab.colorIndex
                    // Indices are 1-based; 3 gives the third colour, and 0 or 9 gives null with
                    // eight colours.
                    val tabColor = if (1 <= colorIndex && colorIndex <= size) palette[colorIndex - 1] else null
                    tab.name to tabColor
                }
                // The map is stored before use.
                impl.updateRememberedValue(colorMap)
                cached = colorMap
            }
            val colorMap = cached as Map<*, *>
            // The list is non-empty here; for example, index 5 with two sessions clamps to 1.
            val clampedIndex = (indexState.value as Number).toInt().coerceIn(0, (sessionsState.value as List<*>).size - 1)
            val clampedSession = (sessionsState.value as List<TerminalSession>).getOrNull(clampedIndex)
            // Colour of the clamped current tab, or null.
            val currentTabColor = colorMap[clampedSession?.name] as ColorValue?
            if (showTabBar && !(fullscreenState.value as Boolean)) {
                // The tab bar shows only when enabled and not fullscreen.
                impl.startReplaceGroup(1417965933)
                // More than three tabs switches to the many-tabs layout.
                val manyTabs = (sessionsState.value as List<*>).size > 3
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = mutableStateOf(null)
                    impl.updateRememberedValue(cached)
                }
                val tabMenuState = cached as MutableState<Any?>
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = mutableStateOf(null)
                    impl.updateRememberedValue(cached)
                }
                val renameTarget = cached as MutableState<Any?>
                // The rename target is a pair of id and current name.
                val rename = renameTarget.value as Pair<*, *>?
                if (rename == null) {
                    impl.startReplaceGroup(1418584785)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1418584786)
                    val renameId = rename.first as String
                    val renameName = rename.second as String
                    // Taken names are collected only while renaming.
                    val takenNames = collectAsState(vm.sessionNames, impl, 0).value as List<*>
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(renameTarget, 11.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onRenameDismiss = cached as () -> Unit
                    val renameInvalid = impl.changedInstance(vm) or impl.changed(renameId)
                    cached = impl.rememberedValue()
                    if (renameInvalid || cached === empty) {
                        // The rename callback clears the target afterwards.
                        cached = TripleCallback(vm, renameId, renameTarget, 20.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // Passes 48 as flags and leaves the defaults mask at 0.
                    RenameDialog(renameName, onRenameDismiss, cached as (Any?) -> Any?, takenNames, impl, 48, 0)
                    impl.endReplaceGroup()
                }
                // The tab bar content receives the tab menu and rename states.
                val tabBar = TabBarContent(
                    manyTabs, clampedIndex, colorMap, layoutMode, vm, tabNumbers, localContext, compactTabs,
                    fullscreenState, sessionsState, isWideScreen, tabMenuState, tabScrollState, renameTarget,
                    tabOrderState, indexState,
                )
                // The Surface wraps the tab bar.
                Surface(null, null, 0L, 0L, 2.0f, 0.0f, null, rememberComposableLambda(885184036, tabBar, impl), impl, 12607488, 111)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(1443173924)
                impl.endReplaceGroup()
            }
            // Uses the unclamped index, so an out-of-range index renders no pane.
            val activeSession = (sessionsState.value as List<TerminalSession>).getOrNull((indexState.value as Number).toInt())
            if (activeSession != null) {
                val activeId = activeSession.id
                impl.startReplaceGroup(1444420806)
                cached = impl.rememberedValue()
                if (cached === empty) {
                    // Maps shared by all panes, keyed by session id.
                    cached = mutableStateMapOf()
                    impl.updateRememberedValue(cached)
                }
                val focusHandles = cached as SnapshotStateMap<Any?, Any?>
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = mutableStateMapOf()
                    impl.updateRememberedValue(cached)
                }
                val selectionControllers = cached as SnapshotStateMap<Any?, Any?>
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = mutableStateMapOf()
                    impl.updateRememberedValue(cached)
                }
                val composeControllers = cached as SnapshotStateMap<Any?, Any?>
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = FocusHandle()
                    impl.updateRememberedValue(cached)
                }
                // The local handle is replaced by the stored handle for the active session.
                var focusHandle = cached as FocusHandle
                // Collected here, since it is used for the compose mode of every pane.
                val composeEnabledState = collectAsState(vm.composeEnabled, impl, 0)
                val closedLabel = stringResource(impl, 2131823183)
                val actionState = collectAsState(vm.pendingAction, impl, 0)
                // A pending action is shown only if its session still exists.
                val pendingAction = actionState.value as SessionAction?
                if (pendingAction != null && (sessionsState.value as List<TerminalSession>).any { it.id == (actionState.value as SessionAction).sessionId }) {
                    // Dialog group for a pending action.
                    impl.startReplaceGroup(1444205480)
                    val action = actionState.value as SessionAction
                    val actionDismissInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (actionDismissInvalid || cached === empty) {
                        cached = ViewModelAction(vm, 4.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onActionDismiss = cached as () -> Unit
                    val actionConfirmInvalid = impl.changedInstance(vm) or impl.changedInstance(action)
                    cached = impl.rememberedValue()
                    if (actionConfirmInvalid || cached === empty) {
                        cached = SharedBlock(vm, action, 13.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onActionConfirm = cached as (Any?, Any?) -> Any?
                    val actionSecondaryInvalid = impl.changedInstance(vm) or impl.changedInstance(view) or impl.changed(closedLabel)
                    cached = impl.rememberedValue()
                    if (actionSecondaryInvalid || cached === empty) {
                        // The secondary action uses the closed-session label.
                        cached = ViewAction(vm, view, closedLabel, 0.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    SessionActionDialog(action, onActionDismiss, onActionConfirm, cached as () -> Unit, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1444908932)
                    impl.endReplaceGroup()
                }
                // The manager is rebuilt when the view model changes by equality.
                val managerInvalid = impl.changed(vm)
                cached = impl.rememberedValue()
                if (managerInvalid || cached === empty) {
                    cached = SessionModifierManager(vm)
                    impl.updateRememberedValue(cached)
                }
                val modifierManager = cached as SessionModifierManager
                // Priority: disabled, then basic, then custom, then the default.
                val gestureConfig: GestureConfig = if (disableGestures) {
                    DisabledGestures
                } else if (basicGestures) {
                    BasicGestures
                } else if (customGestures != null) {
                    CustomGestures(customGestures)
                } else {
                    defaultGestureConfig()
                }
                // Split layout only when the mode is SplitLayout.
                val split = layoutMode as? SplitLayout
                // Panes are found by id; a missing id gives null.
                val leftSession = if (split != null) {
                    (sessionsState.value as List<TerminalSession>).firstOrNull { it.id == split.leftId }
                } else {
                    null
                }
                val rightSession = if (split != null) {
                    (sessionsState.value as List<TerminalSession>).firstOrNull { it.id == split.rightId }
                } else {
                    null
                }
                // The pane area takes the remaining height.
                val paneModifier = WeightModifier(1.0f, true).then(modifier)
                val topStart = TopStartAlignment
                val panePolicy = boxMeasurePolicy(topStart, false)
                val paneHash = currentCompositeKeyHash(impl).hashCode()
                val paneLocals = impl.getCurrentLocalMap()
                val paneMaterialized = materializeModifier(impl, paneModifier)
                impl.startReusableNode()
                val constructor = NodeConstructor
                if (impl.isInserting()) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setPolicy = SetMeasurePolicy
                updaterSet(impl, setPolicy, panePolicy)
                val setLocals = SetCompositionLocalMap
                updaterSet(impl, setLocals, paneLocals)
                val setHash = SetCompositeKeyHash
                updaterSet(impl, setHash, paneHash)
                updaterInitKeyHash(impl)
                val setModifier = SetModifier
                updaterSet(impl, setModifier, paneMaterialized)
                val base = Modifier
                val paneChanged = rememberPaneFlags(dirty0, dirty2, dirty3, shiftedBits, immersiveBits, shifted2)
                // Split view needs both sessions; otherwise the active session is shown alone.
                if (split != null && leftSession != null && rightSession != null) {
                    impl.startReplaceGroup(562763688)
                    val focusedSide = split.focusedSide
                    val leftFocused = focusedSide == PaneSide.LEFT
                    val rightFocused = focusedSide == PaneSide.RIGHT
                    val accent: Long
                    if (currentTabColor == null) {
                        impl.startReplaceGroup(-1367318711)
                        accent = (impl.consume(LocalColorScheme) as AppColorScheme).primary
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1367320075)
                        impl.endReplaceGroup()
                        accent = currentTabColor.value
                    }
                    // Borders use the tab colour or primary at 70 percent alpha.
                    val borderColor = ColorValue.withAlpha(accent, 0.7f)
                    val rowModifier = fillMaxSize(base)
                    val rowPolicy = rowMeasurePolicy(ArrangementStart, TopAlignment, impl, 0)
                    val rowHash = currentCompositeKeyHash(impl).hashCode()
                    val rowLocals = impl.getCurrentLocalMap()
                    val rowMaterialized = materializeModifier(impl, rowModifier)
                    impl.startReusableNode()
                    if (impl.isInserting()) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    updaterSet(impl, setPolicy, rowPolicy)
                    updaterSet(impl, setLocals, rowLocals)
                    setCompositeKeyHashIfChanged(rowHash, impl, setHash, impl)
                    updaterSet(impl, setModifier, rowMaterialized)
                    // Left weight is the ratio and right is the rest; 0.6 gives 0.6 and 0.4.
                    val leftWeight = split.ratio
                    val leftBase = fillMaxHeight(weight(RowScopeInstance, base, leftWeight))
                    val leftInput: Modifier
                    // The focused pane gets a border and the unfocused one a tap handler.
                    if (leftFocused) {
                        impl.startReplaceGroup(1928057280)
                        impl.endReplaceGroup()
                        leftInput = border(base, 1.0f, borderColor, RectangleShape)
                    } else {
                        impl.startReplaceGroup(1928205801)
                        val leftTapInvalid = impl.changedInstance(vm)
                        cached = impl.rememberedValue()
                        if (leftTapInvalid || cached === empty) {
                            cached = PaneFocusHandler(vm, 0.toByte())
                            impl.updateRememberedValue(cached)
                        }
                        // Tapping the unfocused pane focuses it through PaneFocusHandler.
                        leftInput = pointerInput(base, Unit, cached as PointerInputEventHandler)
                        impl.endReplaceGroup()
                    }
                    val leftModifier = leftBase.then(leftInput)
                    val leftPolicy = boxMeasurePolicy(topStart, false)
                    val leftHash = currentCompositeKeyHash(impl).hashCode()
                    val leftLocals = impl.getCurrentLocalMap()
                    val leftMaterialized = materializeModifier(impl, leftModifier)
                    impl.startReusableNode()
                    if (impl.isInserting()) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    updaterSet(impl, setPolicy, leftPolicy)
                    updaterSet(impl, setLocals, leftLocals)
                    setCompositeKeyHashIfChanged(leftHash, impl, setHash, impl)
                    updaterSet(impl, setModifier, leftMaterialized)
                    // Movable groups keyed by session id let pane state move with its session.
                    impl.startMovableGroup(428270290, leftSession.id)
                    val leftFocusInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (leftFocusInvalid || cached === empty) {
                        cached = ViewModelAction(vm, 5.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onLeftFocus = cached as () -> Unit
                    val leftTheme = themeState.value as TerminalTheme
                    val leftBold = boldAsBrightState.value as Boolean
                    val leftOpacity = (opacityState.value as Number).toFloat()
                    val tokenState = keyboardTokenState
                    val leftToken = tokenState.intValue
                    val leftGestures = gesturesEnabledState.value as Boolean
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(gestureActive, 12.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onLeftGesture = cached as () -> Unit
                    val leftCompose = composeEnabledState.value as Boolean
                    // Flag word for TerminalPane, built from the screen's bits.
                    val paneChanged0 = 8 or (TerminalSession.stableFlags shl 3) or immersiveBits or
                        ((dirty0 shl 3) and 0xe000000) or ((dirty0 shl 9) and 0x70000000)
                    val shifted9 = dirty2 shl 9
                    // Second flag word, moved from the screen's words.
                    val paneChanged1 = shiftedBits or 0x30000000 or (shifted2 and 0x1c00) or ((dirty3 shl 9) and 0x70000) or
                        (shifted9 and 0x380000) or (shifted9 and 0x1c00000)
                    val paneChanged2 = (dirty3 shr 3 and 0xe) or 0x36000000 or (dirty2 shr 9 and 0x380)
                    // The left pane uses the shared maps.
                    TerminalPane(
                        vm, leftSession, isVisible, leftFocused, onLeftFocus, leftTheme, leftBold, leftOpacity, scrollback,
                        fontSize, typeface, ambiwidthMode, keyboardAlwaysShown, selectionGestures, leftToken, showScrollbar,
                        mouseModeHint, scrollGestures, leftGestures, onLeftGesture, pasteOnLongPress, gestureConfig, vibrate,
                        modifierManager, leftCompose, closedLabel, copyLabel, pasteLabel, focusHandles, selectionControllers,
                        composeControllers, impl, paneChanged0, paneChanged1, paneChanged2,
                    )
                    // Ends the movable group, then the left node.
                    impl.end(false)
                    impl.endNode()
                    val dragInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (dragInvalid || cached === empty) {
                        cached = ViewModelCallback(vm, 2.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onDividerDrag = cached as (Any?) -> Any?
                    val dividerTapInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (dividerTapInvalid || cached === empty) {
                        cached = ViewModelAction(vm, 6.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // The divider between the panes.
                    SplitDragHandle(0, impl, cached as () -> Unit, onDividerDrag)
                    // Right weight is the remainder, so both weights add up to 1.
                    val rightBase = fillMaxHeight(weight(RowScopeInstance, base, 1.0f - split.ratio))
                    val rightInput: Modifier
                    // Same border or tap rule on the right.
                    if (rightFocused) {
                        impl.startReplaceGroup(1932142336)
                        impl.endReplaceGroup()
                        rightInput = border(base, 1.0f, borderColor, RectangleShape)
                    } else {
                        impl.startReplaceGroup(1932290888)
                        val rightTapInvalid = impl.changedInstance(vm)
                        cached = impl.rememberedValue()
                        if (rightTapInvalid || cached === empty) {
                            cached = PaneFocusHandler(vm, 1.toByte())
                            impl.updateRememberedValue(cached)
                        }
                        rightInput = pointerInput(base, Unit, cached as PointerInputEventHandler)
                        impl.endReplaceGroup()
                    }
                    val rightModifier = rightBase.then(rightInput)
                    val rightPolicy = boxMeasurePolicy(topStart, false)
                    val rightHash = currentCompositeKeyHash(impl).hashCode()
                    val rightLocals = impl.getCurrentLocalMap()
                    val rightMaterialized = materializeModifier(impl, rightModifier)
                    impl.startReusableNode()
                    if (impl.isInserting()) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    updaterSet(impl, setPolicy, rightPolicy)
                    updaterSet(impl, setLocals, rightLocals)
                    setCompositeKeyHashIfChanged(rightHash, impl, setHash, impl)
                    updaterSet(impl, setModifier, rightMaterialized)
                    // Keyed by the right session id.
                    impl.startMovableGroup(-1959048129, rightSession.id)
                    val rightFocusInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (rightFocusInvalid || cached === empty) {
                        cached = ViewModelAction(vm, 7.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onRightFocus = cached as () -> Unit
                    val rightTheme = themeState.value as TerminalTheme
                    val rightBold = boldAsBrightState.value as Boolean
                    val rightOpacity = (opacityState.value as Number).toFloat()
                    val rightToken = tokenState.intValue
                    val rightGestures = gesturesEnabledState.value as Boolean
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(gestureActive, 13.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onRightGesture = cached as () -> Unit
                    val rightCompose = composeEnabledState.value as Boolean
                    TerminalPane(
                        vm, rightSession, isVisible, rightFocused, onRightFocus, rightTheme, rightBold, rightOpacity,
                        scrollback, fontSize, typeface, ambiwidthMode, keyboardAlwaysShown, selectionGestures, rightToken,
                        showScrollbar, mouseModeHint, scrollGestures, rightGestures, onRightGesture, pasteOnLongPress,
                        gestureConfig, vibrate, modifierManager, rightCompose, closedLabel, copyLabel, pasteLabel,
                        focusHandles, selectionControllers, composeControllers, impl, paneChanged0, paneChanged1, paneChanged2,
                    )
                    impl.end(false)
                    impl.endNode()
                    impl.endNode()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(570922237)
                    // Single pane, keyed by the active id and always focused.
                    impl.startMovableGroup(-1367055691, activeId)
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateInitializer(22.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onSingleFocus = cached as () -> Unit
                    val singleTheme = themeState.value as TerminalTheme
                    val singleBold = boldAsBrightState.value as Boolean
                    val singleOpacity = (opacityState.value as Number).toFloat()
                    val singleToken = keyboardTokenState.intValue
                    val singleGestures = gesturesEnabledState.value as Boolean
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(gestureActive, 14.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onSingleGesture = cached as () -> Unit
                    val singleCompose = composeEnabledState.value as Boolean
                    // Slot constants for the single pane.
                    val singleChanged0 = (TerminalSession.stableFlags shl 3) or 0x6c08 or immersiveBits or
                        ((dirty0 shl 3) and 0xe000000) or ((dirty0 shl 9) and 0x70000000)
                    val shifted9 = dirty2 shl 9
                    // The single pane passes true as focused.
                    TerminalPane(
                        vm, activeSession, isVisible, true, onSingleFocus, singleTheme, singleBold, singleOpacity,
                        scrollback, fontSize, typeface, ambiwidthMode, keyboardAlwaysShown, selectionGestures, singleToken,
                        showScrollbar, mouseModeHint, scrollGestures, singleGestures, onSingleGesture, pasteOnLongPress,
                        gestureConfig, vibrate, modifierManager, singleCompose, closedLabel, copyLabel, pasteLabel,
                        focusHandles, selectionControllers, composeControllers, impl, singleChanged0,
                        (shifted2 and 0x1c00) or (shiftedBits or 0x30000000) or ((dirty3 shl 9) and 0x70000) or
                            (shifted9 and 0x380000) or (shifted9 and 0x1c00000),
                        (dirty3 shr 3 and 0xe) or 0x36000000 or (dirty2 shr 9 and 0x380),
                    )
                    impl.end(false)
                    impl.endReplaceGroup()
                }
                // The floating button shows when fullscreen or when the tab bar is hidden.
                if (!(fullscreenState.value as Boolean) && showTabBar) {
                    impl.startReplaceGroup(576915808)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(573942474)
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        // Button size starts at 0.
                        cached = mutableStateOf(SizeValue(0L))
                        impl.updateRememberedValue(cached)
                    }
                    val buttonSize = cached as MutableState<Any?>
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        // Button position starts as null.
                        cached = mutableStateOf(null)
                        impl.updateRememberedValue(cached)
                    }
                    val buttonPosition = cached as MutableState<Any?>
                    val exitInvalid = impl.changed(fullscreenState)
                    cached = impl.rememberedValue()
                    if (exitInvalid || cached === empty) {
                        cached = StateAction(fullscreenState, 15.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onExitFullscreen = cached as () -> Unit
                    // A null buttonCorner throws at this !!.
                    val corner = cornerAlignment(buttonCorner!!)
                    val aligned = BoxScopeInstance.align(base, corner)
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateUpdater(buttonSize, 8.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // The size is recorded for dragging.
                    val sized = onSizeChanged(aligned, cached as (Any?) -> Any?)
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateUpdater(buttonPosition, 9.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // The position is recorded after layout.
                    val placed = onPlaced(sized, cached as (Any?) -> Any?)
                    val moveInvalid = (dirty1 and 0x380000) == 1048576
                    cached = impl.rememberedValue()
                    if (moveInvalid || cached === empty) {
                        // Rebuilt when onButtonMoved changes.
                        cached = DragHandler(onButtonMoved, buttonPosition, buttonSize, 2.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // Padding 2 inside a 32 box.
                    val fabModifier = size(padding(pointerInput(placed, Unit, cached as PointerInputEventHandler), 2.0f), 32.0f)
                    val fabContent = rememberComposableLambda(1554416978, FabContent(fullscreenState, 17.toByte()), impl)
                    // Tapping the button exits fullscreen.
                    FloatingButton(onExitFullscreen, fabModifier, false, null, null, fabContent, impl, 1572864, 60)
                    impl.endReplaceGroup()
                }
                // Closes the pane box.
                impl.endNode()
                // Key-bar state is keyed by the active id.
                impl.startMovableGroup(601361653, activeId)
                // A stored focus handle replaces the local one.
                val storedFocus = focusHandles.get(activeId) as FocusHandle?
                if (storedFocus != null) {
                    focusHandle = storedFocus
                }
                // Controllers come from the shared maps.
                val selectionController = selectionControllers.get(activeId) as SelectionController?
                val composeController = composeControllers.get(activeId) as ComposeController?
                val selectionActive = selectionController != null && selectionController.isSelectionActive()
                // The updated state feeds the disposable below.
                val selectionActiveState = rememberUpdatedState(selectionActive, impl)
                // Soft keyboard flag from the configuration.
                val softKeyboardState = rememberUpdatedState((impl.consume(LocalConfiguration) as Configuration).keyboard != 1, impl)
                val fullscreenUpdated = rememberUpdatedState(fullscreenState.value as Boolean, impl)
                val paneStateInvalid = impl.changed(fullscreenState) or impl.changed(fullscreenUpdated) or
                    impl.changedInstance(activeSession) or impl.changed(selectionActiveState) or
                    impl.changed(softKeyboardState) or impl.changedInstance(vm)
                cached = impl.rememberedValue()
                if (paneStateInvalid || cached === empty) {
                    // Rebuilt on fullscreen, selection, keyboard, session or view model changes.
                    cached = PaneStateDisposable(activeSession, vm, fullscreenUpdated, fullscreenState, selectionActiveState, softKeyboardState, 7.toByte())
                    impl.updateRememberedValue(cached)
                }
                // Keyed on the active session.
                DisposableEffect(activeSession, cached as (Any?) -> Any?, impl)
                val inputHintState = collectAsState(activeSession.inputHintFlow, impl, 0)
                val bracketedPasteState = collectAsState(activeSession.bracketedPasteFlow, impl, 0)
                val selectionKey: Boolean = selectionActive
                val selectionInvalid = impl.changed(selectionActive) or impl.changedInstance(selectionController) or
                    impl.changedInstance(activeSession)
                cached = impl.rememberedValue()
                if (selectionInvalid || cached === empty) {
                    // Reports selection changes.
                    cached = SelectionEffect(onSelectionChange, selectionActive, selectionController, activeSession, null)
                    impl.updateRememberedValue(cached)
                }
                LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, selectionKey)
                cached = impl.rememberedValue()
                if (cached === empty) {
                    cached = StateInitializer(23.toByte())
                    impl.updateRememberedValue(cached)
                }
                // Saveable flag for whether the key bar was dismissed.
                val barDismissed = rememberSaveable(arrayOf(), cached as () -> Unit, impl, 48) as MutableState<Any?>
                val keyBarData = KeyBarDefaults.data
                // Forced when the mode is SHOW, or AUTO without a hardware keyboard.
                val barForced = !(keyBarMode != KeyBarMode.SHOW && (keyBarMode != KeyBarMode.AUTO || hasHardwareKeyboard))
                // shouldShowKeyBar decides whether the key bar is shown.
                if (shouldShowKeyBar(keyBarMode, hasHardwareKeyboard, barDismissed.value as Boolean, selectionActive)) {
                    impl.startReplaceGroup(1466611722)
                    val arrowKeys = arrowKeysState.value as Boolean
                    val functionKeys = functionKeysState.value as Boolean
                    val modifierKeys = modifierKeysState.value as Boolean
                    val navigationKeys = navigationKeysState.value as Boolean
                    val gestureInProgress = gestureActive.value as Boolean
                    val bracketedPaste = bracketedPasteState.value as Boolean
                    // Height converted to Float.
                    val heightValue = barHeight.toFloat()
                    val scaleValue = (barScaleState.value as Number).toFloat()
                    val upInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (upInvalid || cached === empty) {
                        cached = KeyReference(vm, 6.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val historyUp = cached as KeyActionReference
                    val downInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (downInvalid || cached === empty) {
                        cached = KeyReference(vm, 7.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val historyDown = cached as KeyActionReference
                    val onUpload: (() -> Unit)?
                    if (activeSession.type == "SSH") {
                        // SSH sessions get a remote upload action.
                        impl.startReplaceGroup(1468563079)
                        val uploadInvalid = ((dirty3 and 0x380000) == 1048576) or (impl.changedInstance(coroutineScope) or impl.changedInstance(vm))
                        cached = impl.rememberedValue()
                        if (uploadInvalid || cached === empty) {
                            // It receives pendingParams and onConnect.
                            cached = RemoteUploadAction(coroutineScope, vm, onConnect, pendingParams, 16.toByte())
                            impl.updateRememberedValue(cached)
                        }
                        onUpload = cached as () -> Unit
                        impl.endReplaceGroup()
                    } else if (activeSession.type == "LOCAL" && vm.hasLocalShell()) {
                        // Local sessions get an upload action only when a local shell exists.
                        impl.startReplaceGroup(1469249171)
                        val localUploadInvalid = impl.changedInstance(coroutineScope) or impl.changedInstance(vm) or
                            ((dirty3 and 0x380000) == 1048576) or impl.changedInstance(localContext) or impl.changed(uploadLabel)
                        cached = impl.rememberedValue()
                        if (localUploadInvalid || cached === empty) {
                            // Sets isUploading while running.
                            cached = LocalUploadAction(coroutineScope, isUploading, vm, onConnect, localContext, uploadLabel)
                            impl.updateRememberedValue(cached)
                        }
                        onUpload = cached as () -> Unit
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1470901439)
                        impl.endReplaceGroup()
                        // Any other session type gets no upload action.
                        onUpload = null
                    }
                    val uploading = isUploading.value as Boolean
                    val inputHint = inputHintState.value as String?
                    val ctrlActive = ctrlLatched.value as Boolean
                    val gesturesOn = gesturesEnabledState.value as Boolean
                    // Compose mode is active only when a compose controller exists.
                    val composeActive = composeController != null && composeController.isComposeModeActive()
                    val selectionToolbar: ComposableBlock?
                    if (selectionController == null) {
                        // Without a selection controller there is no toolbar.
                        impl.startReplaceGroup(1474725506)
                        impl.endReplaceGroup()
                        selectionToolbar = null
                    } else {
                        impl.startReplaceGroup(1474725507)
                        // The toolbar receives the custom keys.
                        val toolbar = SelectionToolbar(keyBarConfig, customKeys, selectionController, activeSession, inputHintState, bracketedPasteState, 13.toByte())
                        selectionToolbar = rememberComposableLambda(-2003114573, toolbar, impl)
                        impl.endReplaceGroup()
                    }
                    val barModifier = fillWidth(base)
                    val sendInvalid = impl.changedInstance(activeSession)
                    cached = impl.rememberedValue()
                    if (sendInvalid || cached === empty) {
                        // Key input for this session.
                        cached = SessionInput(activeSession, 0.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val sendKey = cached as (Any?) -> Any?
                    val sendTextInvalid = impl.changedInstance(vm) or impl.changedInstance(activeSession)
                    cached = impl.rememberedValue()
                    if (sendTextInvalid || cached === empty) {
                        // Text sent through the view model.
                        cached = SessionEffect(vm, activeSession, 0.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val sendText = cached as (Any?, Any?) -> Any?
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(gestureActive, 16.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onGestureBegin = cached as () -> Unit
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(gestureActive, 17.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onGestureEnd = cached as () -> Unit
                    val onHistoryUp = historyUp as () -> Unit
                    val onHistoryDown = historyDown as () -> Unit
                    val pasteInvalid = impl.changedInstance(activeSession)
                    cached = impl.rememberedValue()
                    if (pasteInvalid || cached === empty) {
                        cached = SessionInput(activeSession, 1.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val sendPaste = cached as (Any?) -> Any?
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        // Created once; flips the latch.
                        cached = ButtonAction(onCtrlToggle, ctrlLatched, 9.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onCtrl = cached as (Any?) -> Any?
                    val composeToggleInvalid = impl.changedInstance(composeController)
                    cached = impl.rememberedValue()
                    if (composeToggleInvalid || cached === empty) {
                        // Toggles compose mode.
                        cached = ComposeToggle(composeController, 10.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onComposeToggle = cached as () -> Unit
                    val hideInvalid = impl.changedInstance(vm)
                    cached = impl.rememberedValue()
                    if (hideInvalid || cached === empty) {
                        cached = ViewModelAction(vm, 8.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onHideBar = cached as () -> Unit
                    cached = impl.rememberedValue()
                    if (cached === empty) {
                        cached = StateAction(showSourceChooser, 18.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onAttach = cached as () -> Unit
                    val notesInvalid = impl.changed(showNotes)
                    cached = impl.rememberedValue()
                    if (notesInvalid || cached === empty) {
                        cached = StateAction(showNotes, 19.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onNotes = cached as () -> Unit
                    val saveInvalid = impl.changedInstance(localContext) or impl.changedInstance(fileLauncher) or impl.changed(fileChooserTitle)
                    cached = impl.rememberedValue()
                    if (saveInvalid || cached === empty) {
                        // The save action uses the file launcher.
                        cached = TripleAction(localContext, fileLauncher, fileChooserTitle, 10.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onSaveFile = cached as () -> Unit
                    val closeInvalid = impl.changedInstance(vm) or impl.changedInstance(activeSession)
                    cached = impl.rememberedValue()
                    if (closeInvalid || cached === empty) {
                        // Closes the active session.
                        cached = SessionCallback(vm, activeSession, 0.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onCloseSession = cached as () -> Unit
                    val shifted1 = dirty1 shl 9
                    val shifted2Down = dirty2 shr 3
                    // The key bar receives every action.
                    KeyBar(
                        sendKey, sendText, focusHandle, arrowKeys, functionKeys, modifierKeys, navigationKeys,
                        gestureInProgress, onGestureBegin, onGestureEnd, false, null, bracketedPaste, keyBarConfig,
                        keyBarStyle, vibrateOnKey, keyBarLayout, keyBarSize, heightValue, scaleValue, onHistoryUp,
                        onHistoryDown, onUpload, uploading, selectionController, selectionActive, inputHint, sendPaste,
                        ctrlActive, onCtrl, onKeyBarAction, customKeys, onCustomKey, onEditKeys, selectionToolbar,
                        basicGestures, onBasicGesturesToggle, disableGestures, onGesturesToggle, composeActive,
                        onComposeToggle, gesturesOn, onHideBar, onAttach, onNotes, null, onSaveFile, onCloseSession, null,
                        barModifier, impl, 905969664,
                        (dirty0 shr 18 and 0x1c00) or (shifted1 and 0xe000) or (shifted1 and 0x70000) or
                            (shifted1 and 0x380000) or (shifted1 and 0x1c00000),
                        0,
                        (dirtyDefaults shr 6 and 0x1ffe) or (shifted2Down and 0x70000) or (shifted2Down and 0x380000) or
                            (shifted2Down and 0x1c00000) or (shifted2Down and 0xe000000),
                        805309440, 3072, 147456,
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1476222404)
                    impl.endReplaceGroup()
                }
                // The toggle bar appears when the bar is not forced and no selection is active.
                if (!barForced && !selectionActive) {
                    impl.startReplaceGroup(1476296959)
                    val dismissed = barDismissed.value as Boolean
                    val toggleInvalid = impl.changed(barDismissed)
                    cached = impl.rememberedValue()
                    if (toggleInvalid || cached === empty) {
                        cached = StateAction(barDismissed, 20.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // Toggles the dismissed flag.
                    ToggleBar(dismissed, cached as () -> Unit, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1476547780)
                    impl.endReplaceGroup()
                }
                // The notes dialog appears when its flag is set.
                if (showNotes.value as Boolean) {
                    impl.startReplaceGroup(1477252379)
                    // A missing note gives "".
                    val storedNote = (notesBySession.value as HashMap<*, *>)[activeId] as String?
                    val noteText = storedNote ?: ""
                    val noteChangeInvalid = impl.changed(notesBySession) or impl.changedInstance(activeSession)
                    cached = impl.rememberedValue()
                    if (noteChangeInvalid || cached === empty) {
                        // Writes the note for the session.
                        cached = PairCallback(notesBySession, activeSession, 18.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onNoteChange = cached as (Any?) -> Any?
                    val noteSendInvalid = impl.changed(notesBySession) or impl.changedInstance(activeSession) or
                        impl.changed(bracketedPasteState)
                    cached = impl.rememberedValue()
                    if (noteSendInvalid || cached === empty) {
                        // Sends the note with bracketed paste when active.
                        cached = TripleAction(activeSession, notesBySession, bracketedPasteState, 11.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    val onNoteSend = cached as () -> Unit
                    val noteCloseInvalid = impl.changed(showNotes) or impl.changed(focusHandle)
                    cached = impl.rememberedValue()
                    if (noteCloseInvalid || cached === empty) {
                        // Closing hides the notes and restores focus.
                        cached = PairAction(focusHandle, showNotes, 28.toByte())
                        impl.updateRememberedValue(cached)
                    }
                    // The flags come first in this call.
                    SessionNoteDialog(0, impl, onNoteSend, cached as () -> Unit, onNoteChange, noteText)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1479198404)
                    impl.endReplaceGroup()
                }
                // Ends the movable group.
                impl.end(false)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(1479230148)
                impl.endReplaceGroup()
            }
            impl.endReplaceGroup()
        }
        // Closes the root column.
        impl.endNode()
        // The resolved view model goes to the restart block.
        usedViewModel = vm
    } else {
        impl.skipToGroupEnd()
        // On a skip, the argument is kept.
        usedViewModel = viewModel
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // updateScope stores the restart block.
        scope.updateScope(
            TerminalScreenRestart(
                hostId, connectionUri, commandText, commandTitle, isVisible, modifier, fontSize, scrollback, fontPath,
                keyBarConfig, keyBarMode, keyBarStyle, vibrateOnKey, keyBarLayout, keyBarSize, buttonCorner,
                onButtonMoved, barHeight, compactTabs, tabNumbers, keepScreenOn, keyboardAlwaysShown, selectionGestures,
                mouseModeHint, scrollGestures, vibrate, basicGestures, onBasicGesturesToggle, disableGestures,
                onGesturesToggle, customGestures, pasteOnLongPress, showScrollbar, showTabBar, onWindowInsets,
                onNewSession, onConnect, onSelectionChange, onGesturesAvailable, onTransparencyChange, onStatusBarColor,
                onCtrlToggle, onKeyBarAction, customKeys, onCustomKey, onEditKeys, onImportDone, usedViewModel, changed,
            ),
        )
    }
}

/**
 * Creates the file URI for a capture, with the Java name createCameraOutputUri.
 */
@JvmName("createCameraOutputUri")
fun createScanImageUri(context: Context, request: ScanRequest?): Uri {
    val cacheDir = context.cacheDir
    // Files go under scan in the cache directory.
    val directory = File(cacheDir, "scan")
    directory.mkdirs()
    // A null request gives photo; otherwise scan.
    val prefix = if (request == null) "photo" else "scan"
    val timestamp = System.currentTimeMillis()
    // For example, scan_1700.jpg when the current time is 1700 milliseconds.
    val fileName = StringBuilder(prefix).append("_").append(timestamp).append(".jpg").toString()
    val file = File(directory, fileName)
    // The authority must match a FileProvider declared with a path for this directory, or
    // getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
