package unnamed

/** A profile's connect state as the connections list shows it (its status dot). */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
    FAILED,
}
