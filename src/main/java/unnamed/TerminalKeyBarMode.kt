package unnamed

// When the terminal screen (TerminalScreenUtils.kt's TerminalScreen) shows its key bar, written from
// how the screen decides it.

/** When the key bar shows: SHOW always; AUTO while no hardware keyboard is in use (with one, as the user toggles it). */
enum class KeyBarMode { SHOW, AUTO }

/**
 * Whether the key bar shows: always when [mode] asks for it (SHOW, or AUTO with no hardware keyboard)
 * and while a selection is active (its toolbar sits in the bar; the screen's show/hide toggle is gone
 * meanwhile); otherwise unless the user hid it with that toggle ([dismissed]).
 */
fun shouldShowKeyBar(mode: KeyBarMode?, hasHardwareKeyboard: Boolean, dismissed: Boolean, selectionActive: Boolean): Boolean {
    val forced = mode == KeyBarMode.SHOW || (mode == KeyBarMode.AUTO && !hasHardwareKeyboard)
    return forced || selectionActive || !dismissed
}
