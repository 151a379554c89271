package unnamed;

/**
 * One mutable flag shared with a loop's cleanup (while typing: whether ShiftLeft is held); during an
 * SSH sign-in, whether it asked for a security key.
 */
public final class AuthState extends CodePromptState {
    public boolean shiftLeft;
    public boolean securityKeyRequired;
    /** The MCP tunnel's collectors: whether the tunnel's active flag was last seen true. */
    public boolean active;
    /** A connect's verbose log while connection logging is on: the SSH client's log lines, in order. */
    public final java.util.concurrent.ConcurrentLinkedQueue<String> lines = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** Whether the adb pairing code prompt was posted (SuspendJob kind 8 sets posted). */
    public final boolean getShown() {
        return posted;
    }
}
