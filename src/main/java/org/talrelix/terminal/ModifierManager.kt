package org.talrelix.terminal

/**
 * The modifier keys (Ctrl, Alt) the app keeps for a terminal's typed keys; the terminal screen hands its one
 * to each pane. A latched modifier applies to the next key or character typed, which then [release]s it.
 * A manager that keeps none latches nothing.
 */
interface ModifierManager {
    fun isCtrlLatched(): Boolean = false

    fun isAltLatched(): Boolean = false

    /** A key or character has used the latched modifiers. */
    fun release() {}
}
