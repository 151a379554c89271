package unnamed

/** A session bound to [profile]'s open tunnel [tunnel]. */
class TunnelSession(val tunnel: ConnectionTransport, val profile: ConnectionProfile)
