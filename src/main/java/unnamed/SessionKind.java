/*
 * Lists three session kinds: plain session, forwarding and agent.
 */
package unnamed;

public enum SessionKind {
    SESSION,
    FORWARDING,
    AGENT;

    SessionKind() {
    }
}
