package unnamed;

/** The state of a live session as the session managers track it. */
public enum SessionStatus {
    CONNECTING,
    CONNECTED,
    RUNNING,
    DISCONNECTED,
    ERROR
}
