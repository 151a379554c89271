package org.talrelix.terminal

/** One semantically-typed column range. */
data class AgentSemanticSegment(
    public val startCol: Int,
    public val endCol: Int,
    public val type: String,
    public val promptId: Int,
    public val metadata: String?,
)
