package unnamed

/** The proxy's user name, as the tunnel resolver names it. */
val ConnectionProfile.proxyUsername: String? get() = proxyUser
