package org.talrelix.terminal

/**
 * A pane of a split screen (tmux, vim, ...) found by PaneBoundsKt.detectPane: its columns [left] to [right]
 * and rows [top] to [bottom], all inclusive.
 */
data class PaneRect(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
)
