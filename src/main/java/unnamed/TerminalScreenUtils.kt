@file:JvmName("TerminalScreenUtils")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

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
 * overlay, the titled text, the password-prompt banner and the fullscreen button's corner; the first commit's whole file waits in src/unbuilt.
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
