package unnamed

/**
 * One message for the user, posted on the EventBus with its severity.
 */
data class LogEntry(val message: String, val severity: Severity)
