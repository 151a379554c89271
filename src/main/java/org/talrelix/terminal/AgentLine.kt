package org.talrelix.terminal

/** One text row: body text, soft-wrap flag and render annotations. */
data class AgentLine(
    public val text: String,
    public val softWrapped: Boolean,
    public val semanticSegments: List<AgentSemanticSegment>,
    public val images: List<AgentImageSlice> = emptyList(),
)
