package unnamed

/** One session started in a [TerminalRegistry], released through [TerminalRegistry.release]. */
class TerminalRegistration(@JvmField val registry: TerminalRegistry, @JvmField val sessionId: String)
