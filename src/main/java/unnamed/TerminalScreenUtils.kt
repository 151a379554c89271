@file:JvmName("TerminalScreenUtils")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import unnamed.ColorFactory.colorOf
import unnamed.NumberOverlayContent as OverlayContent
import unnamed.TerminalScreenCalls.AnimatedVisibility
import unnamed.TerminalScreenCalls.collectAsState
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
 * (TerminalGestureHandler); the first commit's whole file waits in src/unbuilt.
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
