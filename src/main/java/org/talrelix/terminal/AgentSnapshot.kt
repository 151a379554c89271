package org.talrelix.terminal

/**
 * Structured snapshot for agents: screen size, cursor state, title,
 * scrollback size and the terminal lines.
 */
data class AgentSnapshot(
    public val rows: Int,
    public val cols: Int,
    public val cursorRow: Int,
    public val cursorCol: Int,
    public val cursorVisible: Boolean,
    public val terminalTitle: String,
    public val scrollbackSize: Int,
    public val lines: List<AgentLine>,
    /** Rows evicted from the scrollback. */
    public val scrollbackEvictedCount: Long = 0L,
    /** Counts of image assets and image placements. */
    public val imageAssetCount: Int = 0,
    public val imagePlacementCount: Int = 0,
)
