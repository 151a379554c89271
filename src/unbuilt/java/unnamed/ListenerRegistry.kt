package unnamed

import java.util.concurrent.CopyOnWriteArraySet

// Holds either a listener set or a session; only the session form supports ensureStarted.
class ListenerRegistry private constructor(val scope: Any) {
    constructor() : this(CopyOnWriteArraySet<Any>())

    constructor(session: CoroutineOwner) : this(session as Any)

    @kotlin.jvm.Volatile
    var value: Any? = null

    /**
     * Starts the listener for [request] through the session, unless the
     * request is not ready or the session's channel has already failed.
     */
    suspend fun ensureStarted(request: PendingRequest) {
        // Throws ClassCastException when built with the no-argument constructor.
        val mcp = scope as CoroutineOwner
        if (request.isReady()) {
            // Nothing is attached once the channel has a close cause.
            if (mcp.channel.closeCause != null) return
            // Attaching runs under the channel's exclusive section.
            mcp.channel.runExclusive(block = { request.attach(this@ListenerRegistry) })
        }
    }
}
