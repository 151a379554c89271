package org.talrelix.terminal

/**
 * Cursor position data class.
 */
data class CursorPosition(
    val row: Int,
    val col: Int
)
