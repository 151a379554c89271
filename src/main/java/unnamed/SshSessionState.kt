package unnamed

/** A live SSH session's [status] and the forwards running on it, as [TunnelSessionManager] reports them. */
class SshSessionState(
    @JvmField val status: SessionStatus,
    @JvmField val portForwards: List<PortForward>,
)
