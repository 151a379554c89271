package org.talrelix.terminal

/** One row-slice of an image placement. */
data class AgentImageSlice(
    public val assetId: Long,
    public val left: Int,
    public val right: Int,
    public val sourceRow: Int,
    public val rows: Int,
    public val sourceCol: Int,
    public val columns: Int,
    public val z: Int,
)
