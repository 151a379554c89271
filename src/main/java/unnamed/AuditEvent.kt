package unnamed

/** A row of agent_audit_events: one MCP request, its tool, arguments and outcome. */
data class AuditEvent(
    @JvmField val id: Long,
    @JvmField val timestamp: Long,
    @JvmField val clientHint: String?,
    @JvmField val method: String,
    @JvmField val toolName: String?,
    @JvmField val argsJson: String?,
    @JvmField val resultSummary: String?,
    @JvmField val durationMs: Long,
    @JvmField val outcome: AuthResult,
    @JvmField val errorMessage: String?,
)
