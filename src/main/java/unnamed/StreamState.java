/*
 * Seven constants from OPENING to CLOSED, with no other members.
 */
package unnamed;

public enum StreamState {
    OPENING,
    OPEN,
    LOCAL_EOF,
    REMOTE_EOF,
    BOTH_EOF,
    CLOSE_SENT,
    CLOSED
}
