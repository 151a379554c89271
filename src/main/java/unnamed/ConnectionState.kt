package unnamed

/**
 * A connection's state. The code uses the name for several kinds of state: the connect state a
 * profile shows in the connections list ([Status], reached as CONNECTED, DISCONNECTED, FAILED (ERROR),
 * RECONNECTING),
 * and states that implement it with their own data (ProtocolError).
 */
interface ConnectionState : java.io.Serializable {
    /** A profile's connect state as the connections list shows it (its status dot). */
    enum class Status : ConnectionState { DISCONNECTED, CONNECTED, FAILED, RECONNECTING, CONNECTING }

    companion object {
        @JvmField val DISCONNECTED: ConnectionState = Status.DISCONNECTED
        @JvmField val CONNECTED: ConnectionState = Status.CONNECTED
        @JvmField val FAILED: ConnectionState = Status.FAILED
        /** A dropped connection being retried (the row shows a small spinner). */
        @JvmField val RECONNECTING: ConnectionState = Status.RECONNECTING
        /** The failed state under the name the connections row reads. */
        @JvmField val ERROR: ConnectionState = Status.FAILED
        /** A session still connecting (the status merge of [ConnectionStateMerger] reads it). */
        @JvmField val CONNECTING: ConnectionState = Status.CONNECTING
    }
}
