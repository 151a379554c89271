@file:JvmName("TerminalScreenUtils")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.content.FileProvider
import org.talrelix.terminal.AmbiwidthMode
import org.talrelix.terminal.InlineImageRequest
import org.talrelix.terminal.ModifierManager
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalGestureCallback
import java.io.File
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
import unnamed.SizeKt.width
import unnamed.SizeKt.height
import unnamed.BoxLayouts.Box
import unnamed.Semantics.semantics
import unnamed.PointerInputKt.pointerInput
import androidx.compose.ui.input.pointer.PointerInputEventHandler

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


@JvmField
val DEFAULT_SIZE = 40.0f

/*
 * Partial: the key and mouse report encoders the terminal's gesture handler sends
 * (TerminalGestureHandler), the paste wrapper, the tab colours, the text colour pick, the number
 * overlay, the titled text, the password-prompt banner, the fullscreen button's corner, the notice banner, the inline-image
 * dialog, the terminal pane, the new-session button, the rename dialog, the key-bar toggle and the camera picture's file;
 * the first commit's whole file waits in src/unbuilt.
 */

/**
 * Builds the bytes for a cursor or editing key whose final characters are given in code.
 * Application cursor mode without Shift uses the SS3 prefix ESC O; every other case uses CSI, ESC
 * [. Shift adds the xterm modifier parameter "1;2" in front of the code. That parameter only fits
 * the CSI form, so Shift forces CSI even in application mode. Example with code "A": application
 * mode gives ESC O A, normal mode gives ESC [ A, and Shift in either mode gives ESC [ 1;2A. An
 * empty code yields only the prefix.
 */
@JvmName("encodeArrowKey")
fun cursorKeySequence(code: String, applicationMode: Boolean, shifted: Boolean): ByteArray {
    return ((if (applicationMode && !shifted) "\u001bO" else "\u001b[") + (if (shifted) "1;2" + code else code))
        .toByteArray(Charsets.UTF_8)
}

/**
 * Encodes a mouse report in SGR form. It starts with ESC[< and carries button, column and row as
 * decimal numbers. Coordinates are not adjusted here, so callers must already supply the cell
 * numbers the protocol expects.
 */
@JvmName("buildMouseReport")
fun sgrMouseSequence(button: Int, column: Int, row: Int, pressed: Boolean): ByteArray {
    // 77 is 'M' and ends a press report; 109 is 'm' and ends a release report. This is how SGR
    // mode tells the two apart.
    val suffix = if (pressed) 77 else 109
    return appendIntAndChar(concatWithSeparators("\u001b[<", button, ";", ";", column), row, suffix.toChar())
        .toByteArray(Charsets.UTF_8)
}

/**
 * When the program in the terminal has turned bracketed paste on, the text is wrapped in ESC[200~
 * and ESC[201~ so it can tell pasted input from typed keys. Example: "ls" becomes ESC[200~ls
 * followed directly by ESC[201~. An empty string still gets both markers when bracketed is true.
 * With bracketed false the text passes through unchanged.
 */
fun bracketedPasteText(text: String, bracketed: Boolean): String {
    if (bracketed) {
        return "\u001b[200~" + text + "\u001b[201~"
    }
    return text.toString()
}

/**
 * Picks black or white for text drawn on color. With no color it falls back to theme roles:
 * onSecondaryContainer when emphasized, onSurfaceVariant otherwise. With a color, that color's
 * luminance is blended with the surface luminance, and the text is black when the blend is above
 * 0.5.
 */
fun contrastingTextColor(color: ColorValue?, emphasized: Boolean, composer: UiComposerImpl): Long {
    composer.startReplaceGroup(-1817606106)
    // Each group opened in this function is closed before either return. The outer group from the
    // top is closed once on each path, so any new early return must close it too.
    if (color == null) {
        composer.startReplaceGroup(-1650708343)
        val result: Long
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
    composer.startReplaceGroup(1332224293)
    composer.end(false)
    val value = color.value
    // Example on a white surface (luminance 1.0) with a color of luminance 0.2. Plain: 0.2 * 0.25
    // + 0.75 = 0.8, so black. Emphasized: 0.2 * 0.55 + 0.45 = 0.56, still black. A color of
    // luminance 0, emphasized on the same surface, gives 0.45, so white. A blend of exactly 0.5 is
    // not above the threshold and also gets white.
    val weight = if (emphasized) 0.55f else 0.25f
    val surfaceShare = (1.0f - weight) * luminance((composer.consume(LocalColorScheme) as AppColorScheme).surface)
    val result = if (luminance(value) * weight + surfaceShare > 0.5f) ColorValue.Black else ColorValue.White
    composer.end(false)
    return result
}

/**
 * The mapping goes by ordinal, not by name. Reordering the ButtonCorner constants silently moves
 * every corner. An ordinal above 3 throws NoWhenBranchMatchedException.
 */
fun cornerAlignment(corner: ButtonCorner): UiAlignment {
    return when (corner.ordinal) {
        0 -> TopEndAlignment
        1 -> TopStartAlignment
        2 -> BottomEndAlignment
        3 -> BottomStartAlignment
        else -> throw NoWhenBranchMatchedException()
    }
}

fun NumberOverlay(valueFlow: ValueFlow, modifier: UiModifier?, composer: UiComposer, changed: Int) {
    var usedModifier = modifier
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1076840361)
    // 0x30 marks the modifier slot unchanged, so the skip test depends only on valueFlow.
    val dirty = (if (impl.changed(valueFlow)) 4 else 2) or changed or 0x30
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val valueState = collectAsState(valueFlow, impl, dirty and 0xe)
        // The overlay shows whenever the value is non-null, so 0 is still displayed.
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
        val defaultModifier = BaseModifier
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

@JvmName("ShowTitledText")
fun TitledText(
    title: String,
    subtitle: String?,
    modifier: UiModifier?,
    centered: Boolean,
    weight: TextWeight?,
    style: TextStyleSpec?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var isCentered = centered
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-2117274391)
    val base = (if (impl.changed(title)) 4 else 2) or changed or (if (impl.changed(subtitle)) 32 else 16)
    // The defaults mask marks omitted parameters: 4 modifier, 8 centered, 0x10 weight, 0x20 style.
    // An omitted parameter's slot is filled without comparing.
    val modifierDefault = defaults and 4
    var dirty: Int
    var usedModifier: UiModifier?
    if (modifierDefault != 0) {
        dirty = base or 0x180
        usedModifier = modifier
    } else {
        usedModifier = modifier
        dirty = base or (if (impl.changed(modifier)) 256 else 128)
    }
    val centeredDefault = defaults and 8
    if (centeredDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(centered)) 2048 else 1024)
    }
    val weightDefault = defaults and 0x10
    var usedWeight: TextWeight?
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
    var fullDirty = dirty or styleBits
    if (impl.shouldExecute(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        impl.startDefaults()
        // On a restart (bit 0 of changed) with defaults still valid, the values computed on the
        // earlier pass are kept. The style slot is cleared because a defaulted style comes from
        // the theme, not from the caller.
        if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd()
            fullDirty = if ((defaults and 0x20) != 0) fullDirty and 0x70000.inv() else fullDirty
        } else {
            if (modifierDefault != 0) {
                usedModifier = BaseModifier
            }
            if (centeredDefault != 0) {
                // An omitted centered means centered.
                isCentered = true
            }
            if (weightDefault != 0) {
                usedWeight = null
            }
            if ((defaults and 0x20) != 0) {
                // An omitted style resolves to the current typography's labelLarge at this point.
                usedStyle = (impl.consume(LocalTypography) as AppTypography).labelLarge
                fullDirty = fullDirty and 0x70000.inv()
            }
        }
        impl.endDefaults()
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
        // With a subtitle present, the title style is copied with a 17sp size. Without one, the
        // given style is used as it is.
        Text(
            title, null, 0L, 0L, usedWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
            if (subtitle == null) usedStyle else TextStyleSpec.copyDefault(usedStyle, 0L, 0L, null, null, 0L, sp(17), null, 16646143),
            impl, (fullDirty and 0xe) or (0x380000 and (fullDirty shl 6)), 24960, 110526,
        )
        if (subtitle != null) {
            impl.startReplaceGroup(-1462668338)
            val smallStyle = (impl.consume(LocalTypography) as AppTypography).labelSmall
            val subtitleWeight = TextWeight.Medium
            val subtitleSize = sp(14)
            // The subtitle uses labelSmall copied with medium weight, 14sp and 0.2em. It is drawn
            // in the current content color at 72% alpha.
            val subtitleStyle = TextStyleSpec.copyDefault(smallStyle, 0L, 0L, subtitleWeight, null, em(0.2), subtitleSize, null, 16646011)
            Text(
                subtitle, null, ColorValue.withAlpha((impl.consume(LocalContentColor) as ColorValue).value, 0.72f), 0L, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle, impl, fullDirty shr 3 and 0xe, 24960, 110586,
            )
            impl.end(false)
        } else {
            // The empty group keeps the group layout the same shape whether or not there is a
            // subtitle. Toggling the subtitle therefore does not shift later slots.
            impl.startReplaceGroup(-1462257681)
            impl.end(false)
        }
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = TitledTextRestart(title, subtitle, usedModifier, isCentered, usedWeight, usedStyle, changed, defaults)
    }
}

fun PromptBanner(
    promptFlow: ValueFlow,
    enabled: Boolean,
    onAccept: () -> Unit,
    onOpen: () -> Unit,
    onDecline: () -> Unit,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-114824100)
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
    // 0x30000 fills the modifier slot (bits 16–18) so it always reads unchanged. 0x12493 against
    // 74898 (0x12492) then tests bit 0 and the six slots together.
    val fullDirty = (if ((changed and 0x6000) == 0) dirty or (if (impl.changedInstance(onDecline)) 16384 else 8192) else dirty) or 0x30000
    val usedModifier: UiModifier?
    if (impl.shouldExecute(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        val promptState = collectAsState(promptFlow, impl, fullDirty and 0xe)
        // The banner needs both enabled and a non-null prompt. Turning enabled off hides it even
        // while a prompt is pending.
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
        val content = rememberComposableLambda(-1233383628, PromptBannerContent(onAccept, onOpen, onDecline, 1.toByte()), impl)
        val defaultModifier = BaseModifier
        // (fullDirty shr 12 and 0x70) moves the modifier slot from bits 16–18 to bits 4–6. That is
        // AnimatedVisibility's second slot, which takes the modifier.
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

fun NoticeBanner(notice: ValueFlow, onClick: () -> Unit, modifier: UiModifier?, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(2112739076)
    // 0x180 fills the modifier slot so it always reads as unchanged. The skip test against 146
    // then depends only on notice and onClick.
    val dirty = changed or (if (impl.changed(notice)) 4 else 2) or (if (impl.changedInstance(onClick)) 32 else 16) or 0x180
    var visible = false
    val usedModifier: UiModifier?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val noticeState = collectAsState(notice, impl, dirty and 0xe)
        // The banner is visible exactly while the flow holds a non-null notice.
        if ((noticeState.value as BannerNotice?) != null) {
            visible = true
        }
        val fade = fadeIn(null, 3)
        // The slide-offset lambdas are remembered once with no keys. They capture nothing but a
        // constant, so they never need rebuilding.
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            cached = SlideOffset(10.toByte())
            impl.updateRememberedValue(cached)
        }
        val enter = fade.plus(slideInVertically(cached as (Any?) -> Any?))
        val fadeOutTransition = fadeOut(null, 3)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = SlideOffset(4.toByte())
            impl.updateRememberedValue(cached)
        }
        val exit = fadeOutTransition.plus(slideOutVertically(cached as (Any?) -> Any?))
        val content = rememberComposableLambda(744216540, BannerContent(noticeState, onClick), impl)
        val defaultModifier = BaseModifier
        // The change flags passed here treat every argument as stable except visibility. Hiding is
        // driven only by the visible flag.
        AnimatedVisibility(visible, defaultModifier, enter, exit, null, content, impl, 200112, 16)
        usedModifier = defaultModifier
    } else {
        impl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = DialogBlock(21.toByte(), changed, onClick, notice, usedModifier)
    }
}


fun NewSessionButton(
    fontSize: Int,
    backgroundColor: Long,
    textColor: Long,
    modifier: UiModifier,
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-73765601)
    // Each slot is compared only when the caller left it at 0. A caller that already knows a value
    // is unchanged or static sets those bits itself, and the comparison is skipped.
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
    // 0x2493 covers bit 0 and the low two bits of five slots. 9362 (0x2492) means all five read
    // unchanged.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The background is drawn on the full box before the 16 padding is applied. The padding
        // therefore shrinks only the content area, not the colored area.
        val boxModifier = padding(background(FillMaxSizeModifier.then(modifier), backgroundColor, RectangleShape), 16.0f)
        val label = stringResource(impl, 2131823079)
        // (dirty and 0xe000) == 16384 means onClick's slot reads changed. Only then is the click
        // wrapper rebuilt; otherwise the old wrapper, holding the old onClick, is kept. A caller
        // that marks onClick as unchanged when it is not keeps the stale action.
        val onClickChanged = (0xe000 and dirty) == 16384
        var cached = impl.rememberedValue()
        if (onClickChanged || cached === ComposerDefaults.Empty) {
            cached = ClickAction(onClick, 26.toByte())
            impl.updateRememberedValue(cached)
        }
        val clickableModifier = clickable(boxModifier, false, label, null, cached as () -> Unit, 13)
        val measurePolicy = boxMeasurePolicy(CenterAlignment, false)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentCompositionLocalMap()
        val materialized = materializeModifier(impl, clickableModifier)
        // startReusableNode and the end(true) after Text must stay paired. The layout node is
        // created when first inserted and reused on later passes.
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
        // dirty and 0x380 passes textColor's slot through unchanged. It already sits at bits 7–9,
        // the slot of Text's color parameter.
        Text(
            stringResource(impl, 2131823079), null, textColor, sp(fontSize), null, MonospaceFontFamily, 0L, null, null,
            0L, 0, false, 0, 0, null, impl, dirty and 0x380, 0, 261994,
        )
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = NewSessionButtonRestart(fontSize, backgroundColor, textColor, modifier, onClick, changed)
    }
}

fun RenameDialog(
    currentName: String,
    onDismiss: () -> Unit,
    onRename: (Any?) -> Any?,
    takenNames: List<*>?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var names = takenNames
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1663708581)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(currentName)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onRename)) 256 else 128)
    }
    // Bit 8 of defaults marks takenNames as omitted. Its slot is then forced to 0xc00 (both bits)
    // without comparing, and the list becomes empty below.
    val namesDefault = defaults and 8
    if (namesDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // Bit 0x1000 of changed chooses comparison by identity rather than equality for the list,
        // as bit 3 does for the first slot.
        dirty = dirty or
            (if (if ((changed and 0x1000) == 0) impl.changed(takenNames) else impl.changedInstance(takenNames)) 2048 else 1024)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (namesDefault != 0) {
            names = emptyList<Any?>()
        }
        var cached = impl.rememberedValue()
        if (cached === ComposerDefaults.Empty) {
            // The field starts from currentName only on the first pass. A different currentName
            // later does not reset what the user typed.
            cached = mutableStateOf(currentName)
            impl.updateRememberedValue(cached)
        }
        val nameState = cached as MutableValueState<Any?>
        // The lookup below uses the normalized text, not the raw field content. The taken flag is
        // recomputed on every pass as the user types.
        val normalized = PromptDetails.normalize(nameState.value as String)
        // takenNames must be non-null whenever the default bit is clear, because names!! throws on
        // null.
        val isTaken = names!!.contains(normalized)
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
        // The restart passes names, possibly the defaulted empty list, together with the original
        // defaults bits, so the default is applied again on the next run.
        scope.block = RenameDialogRestart(currentName, onDismiss, onRename, names, changed, defaults, 1.toByte())
    }
}

fun EditValueDialog(
    request: EditRequest,
    onDismiss: () -> Unit,
    onSave: (Any?) -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(734719066)
    val dirty = changed or (if (impl.changed(request)) 4 else 2) or (if (impl.changedInstance(onDismiss)) 32 else 16) or
        (if (impl.changedInstance(onSave)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val entry = request.entry
        val key = entry.key
        val value = entry.value
        // Unlike the other dialogs, this text state is keyed on the entry. When the entry's key or
        // value changes, the state is rebuilt from the new value and unsaved edits are dropped.
        // `or` on Booleans evaluates both sides, so both changed calls always run and the slot
        // order stays fixed.
        val entryChanged = impl.changed(key) or impl.changed(value)
        var cached = impl.rememberedValue()
        if (entryChanged || cached === ComposerDefaults.Empty) {
            cached = mutableStateOf(value)
            impl.updateRememberedValue(cached)
        }
        val valueState = cached as MutableValueState<Any?>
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

fun ToggleBar(enabled: Boolean, onToggle: () -> Unit, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-395814205)
    val dirty = (if (impl.changed(enabled)) 4 else 2) or changed or (if (impl.changedInstance(onToggle)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The label is picked from enabled on every pass, so it always matches the current state.
        val label = stringResource(impl, if (enabled) 2131823179 else 2131823180)
        Surface(
            fillMaxWidth(BaseModifier, 1.0f), null, 0L, 0L, 2.0f, 0.0f, null,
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
 * The parameter order differs from the mask layout: onDrag uses slot 0 (bits 1–3) and onTap slot 1
 * (bits 4–6). Keep that mapping in step if the signature changes.
 */
fun SplitDragHandle(changed: Int, composer: UiComposer, onTap: () -> Unit, onDrag: (Any?) -> Any?) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(220909725)
    val dirty = (if (impl.changedInstance(onDrag)) 4 else 2) or changed or (if (impl.changedInstance(onTap)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val description = stringResource(impl, 2131823134)
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            // positionState starts as null and is filled by onPlaced after the first layout. Drag
            // handling must cope with null before the handle has been placed.
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        val positionState = cached as MutableValueState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(false)
            impl.updateRememberedValue(cached)
        }
        val draggingState = cached as MutableValueState<Any?>
        val gripColor: Long
        // The grip uses primary while a drag is in progress and outlineVariant otherwise. Each
        // branch has its own replace group, so switching color does not shift remembered slots.
        if (draggingState.value as Boolean) {
            impl.startReplaceGroup(1232097492)
            gripColor = colorScheme(impl).primary
            impl.end(false)
        } else {
            impl.startReplaceGroup(1232152269)
            gripColor = colorScheme(impl).outlineVariant
            impl.end(false)
        }
        val base = BaseModifier
        // The handle is 12 wide, full height and painted with the surface color. Inside it sit a
        // 2-wide full-height line and a 4 by 32 pill, both centered.
        val handleWidth = width(base, 12.0f)
        val fullHeight = FillMaxHeightModifier
        val handleModifier = handleWidth.then(fullHeight)
        val surfaceColor = colorScheme(impl).surface
        val shape = RectangleShape
        val withBackground = background(handleModifier, surfaceColor, shape)
        // The semantics lambda is rebuilt only when the description string changes.
        val descriptionChanged = impl.changed(description)
        cached = impl.rememberedValue()
        if (descriptionChanged || cached === empty) {
            cached = DescriptionSemantics(description, 22.toByte())
            impl.updateRememberedValue(cached)
        }
        val withSemantics = semantics(withBackground, false, cached as (Any?) -> Any?)
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = StateUpdater(positionState, 10.toByte())
            impl.updateRememberedValue(cached)
        }
        val withPlacement = onPlaced(withSemantics, cached as (Any?) -> Any?)
        val onTapChanged = (dirty and 0x70) == 32
        cached = impl.rememberedValue()
        if (onTapChanged || cached === empty) {
            cached = TapHandler(onTap, 4.toByte())
            impl.updateRememberedValue(cached)
        }
        val tapHandler = cached as PointerInputEventHandler
        // Both pointerInput calls use the constant Unit as key. Between passes only the handler
        // instance changes. It is rebuilt when onTap's slot reads 32 or onDrag's slot reads 4.
        val pointerKey = Unit
        val withTap = pointerInput(withPlacement, pointerKey, tapHandler)
        val onDragChanged = (dirty and 0xe) == 4
        cached = impl.rememberedValue()
        if (onDragChanged || cached === empty) {
            cached = DragHandler(draggingState, onDrag, positionState)
            impl.updateRememberedValue(cached)
        }
        // Tap detection is chained before drag detection on the same element.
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
        Box(background(width(base, 2.0f).then(fullHeight), gripColor, shape), impl, 0)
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

fun InlineImageDialog(
    imageState: InlineImageState,
    onResult: (Any?, Any?) -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-181569899)
    // Bit 3 of the caller's mask chooses how imageState is compared: by identity with
    // changedInstance when set, by equality with changed when clear.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(imageState) else impl.changedInstance(imageState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onResult)) 32 else 16)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val request: InlineImageRequest = imageState.request
        // (dirty and 0x70) == 32 means onResult changed. Only then is the dismiss wrapper rebuilt
        // around the new callback.
        val onResultChanged = (dirty and 0x70) == 32
        var cached = impl.rememberedValue()
        if (onResultChanged || cached === ComposerDefaults.Empty) {
            cached = ImageDialogDismiss(onResult, 0.toByte())
            impl.updateRememberedValue(cached)
        }
        // Dismiss and confirm both wrap onResult, so every way out of the dialog reports through
        // that one callback.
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
        scope.block = ImageDialogRestart(20.toByte(), changed, imageState, onResult)
    }
}
/**
 * Renders one session's terminal plus its overlays. 31 parameters are tracked in three masks of
 * ten slots each. composeControllers has no slot and is never compared, so passing a different map
 * alone does not make this body run.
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
    focusHandles: SnapshotMap,
    selectionControllers: SnapshotMap,
    composeControllers: SnapshotMap,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    // The hooks object is read once per call. onCopy and onOpen are reassigned below on every pass
    // that runs the body; a skipped pass leaves the previous callbacks in place.
    val clipboardHooks = session.clipboardHooks
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1258232034)
    // Bit 3 of the caller's mask asks for the view model to be compared by identity. Bit 0x40 does
    // the same for session in the next slot.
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
        // theme and mode are compared by ordinal, so two constants are equal exactly when they are
        // the same constant.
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
    // The body is skipped only when every slot in all three masks reads unchanged.
    if (impl.shouldExecute(
            dirty0 and 1,
            (dirty0 and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x12492493) != 306783378,
        )
    ) {
        val context = impl.consume(LocalContext) as Context
        val view = impl.consume(LocalView) as View
        val keyboardController = impl.consume(LocalSoftwareKeyboardController) as KeyboardController
        var cached = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (cached === empty) {
            cached = rememberCoroutineScopeImpl(impl)
            impl.updateRememberedValue(cached)
        }
        val coroutineScope = cached as CompositionScope
        val colors = impl.consume(LocalColorScheme) as AppColorScheme
        cached = impl.rememberedValue()
        if (cached === empty) {
            // The platform clipboard service is fetched once and kept for the life of this pane.
            cached = context.getSystemService("clipboard") as ClipboardManager
            impl.updateRememberedValue(cached)
        }
        val clipboard = cached as ClipboardManager
        val clipboardChanged = impl.changedInstance(clipboard)
        cached = impl.rememberedValue()
        if (clipboardChanged || cached === empty) {
            cached = ClipboardCopy(clipboard, 22.toByte())
            impl.updateRememberedValue(cached)
        }
        clipboardHooks.onCopy = cached as (Any?) -> Any?
        val sessionChangedBits = dirty0 and 0x70
        // sessionChangedBits == 32 means session's slot reads changed. When bit 0x40 is set
        // instead, the session is re-checked by identity. The open callback is also rebuilt when
        // the context changes.
        val openChanged = impl.changedInstance(context) or (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session))
        cached = impl.rememberedValue()
        if (openChanged || cached === empty) {
            cached = SharedBlock(context, session, 16.toByte())
            impl.updateRememberedValue(cached)
        }
        clipboardHooks.onOpen = cached as (Any?, Any?) -> Any?
        val sessionId = session.id
        // The inline-image request is scoped to this session's id. The dialog exists only while
        // that request is non-null.
        val imageState = collectAsState(viewModel.inlineImages.forSession(sessionId).request, impl, 0).value as InlineImageState?
        if (imageState == null) {
            impl.startReplaceGroup(1813346704)
            impl.end(false)
        } else {
            impl.startReplaceGroup(1813346705)
            // The image callback is rebuilt when either the view model (slot 0 reading 4) or the
            // session changed.
            val invalid = (if ((dirty0 and 0xe) != 4 && ((dirty0 and 8) == 0 || !impl.changedInstance(viewModel))) false else true) or
                (if (sessionChangedBits != 32 && ((dirty0 and 0x40) == 0 || !impl.changedInstance(session))) false else true)
            cached = impl.rememberedValue()
            if (invalid || cached === empty) {
                cached = SessionEffect(viewModel, session, 1.toByte())
                impl.updateRememberedValue(cached)
            }
            // Each changed/changedInstance call reads and replaces a stored value at the current
            // position. All such calls in this function must keep the same order from pass to
            // pass, including calls made inside the boolean expressions.
            InlineImageDialog(imageState, cached as (Any?, Any?) -> Any?, impl, InlineImageState.stableFlags)
            impl.end(false)
        }
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = FocusHandle()
            impl.updateRememberedValue(cached)
        }
        val focusHandle = cached as FocusHandle
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        val selectionState = cached as MutableValueState<Any?>
        cached = impl.rememberedValue()
        if (cached === empty) {
            cached = mutableStateOf(null)
            impl.updateRememberedValue(cached)
        }
        val composeState = cached as MutableValueState<Any?>
        val focusMapBits = dirty2 and 0xe000000
        val sessionInvalid = { sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session) }
        val registerInvalid = (focusMapBits == 67108864) or sessionInvalid()
        cached = impl.rememberedValue()
        if (registerInvalid || cached === empty) {
            cached = TripleAction(focusHandles, session, focusHandle, 13.toByte())
            impl.updateRememberedValue(cached)
        }
        // SideEffect runs its action after every successful pass, not only when the action object
        // is rebuilt.
        SideEffect(cached as () -> Unit, impl)
        val registeredId = session.id
        val registrationInvalid = ((dirty2 and 0x70000000) == 536870912) or
            ((focusMapBits == 67108864) or sessionInvalid())
        cached = impl.rememberedValue()
        if (registrationInvalid || cached === empty) {
            cached = SessionRegistration(focusHandles, session, focusHandle, selectionControllers, composeControllers, selectionState, composeState)
            impl.updateRememberedValue(cached)
        }
        // Keyed on the session id and the focus handle. The previous registration's cleanup runs
        // before a new one whenever either key changes, and again when the pane leaves
        // composition.
        DisposableEffectPair(registeredId, focusHandle, cached as (Any?) -> Any?, impl)
        val focusKey: Boolean = isFocused
        val focusedBits = dirty0 and 0x1c00
        cached = impl.rememberedValue()
        // focusedBits == 2048 means isFocused changed. The effect is keyed on isFocused, so each
        // focus change cancels and restarts it.
        if (focusedBits == 2048 || cached === empty) {
            cached = FocusEffect(isFocused, selectionState, null, 7.toByte())
            impl.updateRememberedValue(cached)
        }
        LaunchedEffect(impl, cached as (Any?, Any?) -> Any?, focusKey)
        val visibleKey: Boolean = isVisible
        val focusedKey: Boolean = isFocused
        // isVisible changed when (dirty0 and 0x380) == 256. The keyboard callback is also rebuilt
        // when the view or keyboard controller instance changes. The effect itself restarts only
        // when visibility or focus changes.
        val keyboardInvalid = ((dirty0 and 0x380) == 256) or (focusedBits == 2048) or impl.changedInstance(view) or
            impl.changedInstance(keyboardController)
        cached = impl.rememberedValue()
        if (keyboardInvalid || cached === empty) {
            cached = KeyboardFocusEffect(isVisible, isFocused, view, focusHandle, keyboardController, null)
            impl.updateRememberedValue(cached)
        }
        LaunchedEffectPair(visibleKey, focusedKey, cached as (Any?, Any?) -> Any?, impl)
        val mouseModeState = collectAsState(session.mouseModeFlow, impl, 0)
        val bracketedPasteState = collectAsState(session.bracketedPasteFlow, impl, 0)
        val alternateScreenState = collectAsState(session.alternateScreenFlow, impl, 0)
        val mouseModeMessage = stringResource(impl, 2131823110)
        // Any change to session, focus, mouse mode or the hint flag cancels and restarts the
        // mouse-mode hint effect.
        val bellKeys = arrayOf<Any?>(session, isFocused, mouseModeState.value as Boolean, mouseModeHint)
        val hintBits = dirty1 and 0x380000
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
        val sessionOrFocusChanged = (focusedBits == 2048) or
            (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changed(session))
        val gestureInvalid = impl.changed(mouseMode) or sessionOrFocusChanged or impl.changed(alternateScreen) or
            (hintBits == 1048576) or ((dirty1 and 0x1c00000) == 8388608) or ((dirty1 and 0xe000000) == 67108864)
        cached = impl.rememberedValue()
        // The gesture handler is rebuilt when mouse mode, alternate screen, focus, session or the
        // hint flag change. It is also rebuilt for scrollGestures ((dirty1 and 0x1c00000) ==
        // 8388608) and gesturesEnabled ((dirty1 and 0xe000000) == 67108864). A new onGestureStart
        // alone is not in this list, so the old handler keeps the old callback.
        if (gestureInvalid || cached === empty) {
            val currentMouseMode = mouseModeState.value as Boolean
            val currentAlternateScreen = alternateScreenState.value as Boolean
            val scrollUp = SessionLambda(session, 0.toByte())
            val scrollDown = SessionLambda(session, 1.toByte())
            val startGesture = GestureStartAction(isFocused, onGestureStart, 3.toByte())
            val sendBytes = session.sendBytes
            // With mouse mode off, the main screen showing and gestures disabled, the terminal
            // gets no gesture callback at all. Any one of the three turned on produces a handler.
            cached = if (!currentMouseMode && !currentAlternateScreen && !gesturesEnabled) {
                null
            } else {
                TerminalGestureHandler(
                    currentMouseMode, mouseModeHint, sendBytes, scrollGestures, gesturesEnabled, scrollUp,
                    currentAlternateScreen, scrollDown, startGesture, coroutineScope,
                )
            }
            impl.updateRememberedValue(cached)
        }
        val gestureCallback = cached as TerminalGestureCallback?
        val clipboardLocal = LocalClipboardManager
        val clipboardAccess = impl.consume(clipboardLocal) as ClipboardAccess
        // The session clipboard wraps the platform clipboard access. It is rebuilt when either the
        // session or that access object changes.
        val clipboardInvalid = (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changed(session)) or impl.changed(clipboardAccess)
        cached = impl.rememberedValue()
        if (clipboardInvalid || cached === empty) {
            cached = TerminalClipboard(
                clipboardAccess, SessionLambda(session, 2.toByte()), StateAction(selectionState, 27.toByte()),
                StateAction(selectionState, 26.toByte()),
            )
            impl.updateRememberedValue(cached)
        }
        val terminalClipboard = cached as TerminalClipboard
        // A session's own theme overrides the global one. Opacity below follows the same rule.
        var activeTheme = session.themeOverride
        if (activeTheme == null) {
            activeTheme = theme
        }
        // A system theme takes its colors from the app scheme and so follows light and dark mode.
        // Any other theme uses its own fixed colors.
        val background = if (activeTheme.isSystem()) colors.surface else colorOf(activeTheme.background)
        val foreground = if (activeTheme.isSystem()) colors.onSurface else colorOf(activeTheme.foreground)
        val opacityOverride = session.opacityOverride
        // Opacity is clamped to 0..1. An override of 1.4 becomes 1.0, and -0.2 becomes 0.
        val opacity = (opacityOverride ?: backgroundOpacity).coerceIn(0.0f, 1.0f)
        val foregroundArgb = toArgb(foreground)
        val backgroundArgb = toArgb(background)
        // The palette is recomputed only when the theme or color scheme changes. Otherwise the
        // same array instance is reused, which keeps the applier below from being rebuilt.
        val paletteInvalid = impl.changed(activeTheme.ordinal) or impl.changed(colors)
        cached = impl.rememberedValue()
        if (paletteInvalid || cached === empty) {
            if (activeTheme.isSystem()) {
                val primary = colors.primary
                val onSurfaceVariant = colors.onSurfaceVariant
                val tertiary = colors.tertiary
                val error = colors.error
                // A surface luminance below 0.5 selects the dark system palette. Both system
                // palettes must hold exactly 16 ARGB ints, the same length the custom branch
                // builds. Some entries come from scheme roles and the rest are fixed values.
                cached = if (luminance(colors.surface) < 0.5f) {
                    intArrayOf(
                        toArgb(colors.surfaceContainerLowest), toArgb(error), -11751600, -5317, -14575885, -6543440,
                        toArgb(tertiary), toArgb(onSurfaceVariant), toArgb(colors.outlineVariant), argbOf(error), -4589878,
                        -2659, -8211969, -1408772, toArgb(primary), toArgb(colors.surfaceBright),
                    )
                } else {
                    intArrayOf(
                        toArgb(colors.inverseSurface), -2937041, -13070788, -278483, -15108398, -8708190, toArgb(tertiary),
                        toArgb(onSurfaceVariant), toArgb(colors.outline), argbOf(colorOf(4292030255L)),
                        argbOf(colorOf(4281896508L)), argbOf(colorOf(4294688813L)), argbOf(colorOf(4279858898L)),
                        argbOf(colorOf(4286259106L)), toArgb(primary), toArgb(ColorValue.White),
                    )
                }
            } else {
                // Only the first 16 palette entries are copied. A theme palette with fewer than 16
                // throws IndexOutOfBoundsException.
                val palette = IntArray(16)
                for (slot in 0 until 16) {
                    // toInt keeps the low 32 bits, so the ARGB bits survive and only the sign
                    // changes. Example: 0xFF112233 becomes -15654349.
                    palette[slot] = activeTheme.palette[slot].toInt()
                }
                cached = palette
            }
            impl.updateRememberedValue(cached)
        }
        val palette = cached as IntArray
        // The applier is rebuilt when boldAsBright's slot reads changed ((dirty0 and 0x380000) ==
        // 1048576), when the palette array instance changes, or when either color int changes.
        val applierInvalid = ((dirty0 and 0x380000) == 1048576) or impl.changedInstance(palette) or
            impl.changed(foregroundArgb) or impl.changed(backgroundArgb)
        cached = impl.rememberedValue()
        if (applierInvalid || cached === empty) {
            cached = PaletteApplier(boldAsBright, palette, foregroundArgb, backgroundArgb)
            impl.updateRememberedValue(cached)
        }
        val applyPalette = cached as (Any?) -> Any?
        val paletteKeys = arrayOf<Any?>(boldAsBright, foregroundArgb, backgroundArgb, palette, session.emulator)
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
            cached = PairCallback(session, applyPalette, 19.toByte())
            impl.updateRememberedValue(cached)
        }
        EmulatorEffect(emulator, null, cached as (Any?) -> Any?, impl, 0)
        val pasteInvalid = impl.changedInstance(clipboardAccess) or
            (sessionChangedBits == 32 || (dirty0 and 0x40) != 0 && impl.changedInstance(session)) or
            impl.changed(bracketedPasteState)
        cached = impl.rememberedValue()
        if (pasteInvalid || cached === empty) {
            cached = TripleAction(clipboardAccess, session, bracketedPasteState, 12.toByte())
            impl.updateRememberedValue(cached)
        }
        val paste = cached as () -> Unit
        // Long-press paste is wired only when pasteOnLongPress is on. The explicit paste action is
        // passed to the content either way.
        val longPressPaste = if (pasteOnLongPress) paste else null
        val rootModifier = FillMaxSizeModifier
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
        // Inside the terminal content, the clipboard local is replaced by the session's clipboard,
        // so copy and paste there go through it. The overlays composed after this call are outside
        // the provider.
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
        // The overlays stack in a column pinned top-center over the terminal: size overlay, notice
        // banner, then prompt banner.
        val columnAlignment = CenterHorizontallyAlignment
        val overlayAlignment = TopCenterAlignment
        val overlayModifier = BoxScopeInstance.align(BaseModifier, overlayAlignment)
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
        setCompositeKeyHashIfChanged(columnHash, impl, setHash, impl)
        updaterSet(impl, setModifier, columnMaterialized)
        // Passing 0 makes the overlay compare all of its own arguments.
        NumberOverlay(session.sizeOverlayFlow, null, impl, 0)
        val noticeFlow = session.noticeFlow
        val viewModelBits = dirty0 and 0xe
        val viewModelInvalid = { viewModelBits == 4 || (dirty0 and 8) != 0 && impl.changedInstance(viewModel) }
        val noticeInvalid = (if (sessionChangedBits != 32 && ((dirty0 and 0x40) == 0 || !impl.changedInstance(session))) false else true) or
            viewModelInvalid()
        cached = impl.rememberedValue()
        if (noticeInvalid || cached === empty) {
            cached = SessionCallback(viewModel, session, 1.toByte())
            impl.updateRememberedValue(cached)
        }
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
        // composeMode is passed as the banner's enabled flag. (dirty2 shr 9 and 0x70) moves
        // composeMode's slot from bits 13–15 to bits 4–6, the banner's enabled slot.
        PromptBanner(promptFlow, composeMode, onAccept, onOpen, cached as () -> Unit, null, impl, dirty2 shr 9 and 0x70)
        // The two ends close the overlay column and then the root box, matching the two
        // startReusableNode calls.
        impl.end(true)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = TerminalPaneRestart(
            viewModel, session, isVisible, isFocused, onFocus, theme, boldAsBright, backgroundOpacity, scrollback,
            fontSize, typeface, mode, keyboardAlwaysShown, selectionGestures, keyboardToken, showScrollbar,
            mouseModeHint, scrollGestures, gesturesEnabled, onGestureStart, pasteOnLongPress, gestureConfig, vibrate,
            manager, composeMode, hostId, copyLabel, pasteLabel, focusHandles, selectionControllers,
            composeControllers, changed, changed1, changed2,
        )
    }
}

@JvmName("createCameraOutputUri")
fun createScanImageUri(context: Context, request: ScanRequest?): Uri {
    val cacheDir = context.cacheDir
    val directory = File(cacheDir, "scan")
    // mkdirs returns false when the directory already exists; the result is not needed.
    directory.mkdirs()
    // A null request names the file "photo_…", any request "scan_…". Two calls in the same
    // millisecond produce the same name and reuse the same file.
    val prefix = if (request == null) "photo" else "scan"
    val timestamp = System.currentTimeMillis()
    val fileName = StringBuilder(prefix).append("_").append(timestamp).append(".jpg").toString()
    val file = File(directory, fileName)
    // The authority must match a provider declared for this package. FileProvider.getUriForFile
    // throws IllegalArgumentException when the file lies outside that provider's configured paths.
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
