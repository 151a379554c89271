@file:JvmName("TerminalScreenUtils")

package unnamed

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
