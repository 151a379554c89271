package unnamed

/** Where a guest (UML) session stands in [ProxyRegistry]. */
enum class GuestSessionState { CONNECTING, CONNECTED, DISCONNECTED, ERROR }
