package unnamed

/**
 * What [LiveClientRegistry.resolve] finds for a profile's named session (the session manager's
 * session a tab attaches to): a connected one, one still connecting or reconnecting, or one that
 * failed.
 */
sealed class SessionResolution

/** A connected session [sessionId] is attached to the name. */
class ResolvedSession(@JvmField val sessionId: String) : SessionResolution()

/** The session [sessionId] attached to the name is connecting or reconnecting. */
class ResolvedFailure(@JvmField val sessionId: String) : SessionResolution()

/**
 * The session attached to the name failed with [message]; [needsPrompt]: it stays failed until the
 * user dials it again.
 */
class ResolvedError(@JvmField val needsPrompt: Boolean, @JvmField val message: String) : SessionResolution()

/** The connection's reconnect policy; a connection without one does not reconnect. */
val ConnectionUri.policy: ReconnectPolicy get() = retry ?: ReconnectPolicy(0)

/** True when the policy lets a dropped connection reconnect by itself. */
val ReconnectPolicy.isAllowed: Boolean get() = autoReconnect
